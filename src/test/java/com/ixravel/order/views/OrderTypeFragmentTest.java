/*
 * Tests the order type screen on a phone-sized configuration: each test starts from a launched app
 * with onboarding done and English, waiting until the menu shows Classic Burger. Pickup, Dine In,
 * delivery to an address and the order type prompt are each tapped through the Host, then the menu
 * header, AppPreferences and backend tables are checked. tapStore and storeName read store rows
 * straight from the stores RecyclerView by child position, so they see only rows currently laid
 * out, not every row in the adapter.
 */
package com.ixravel.order.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lorenzo.android.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.StandInBackend;
import harness.Host;
import locationclient.StandInLocationService;
import preferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
// a phone's screen: the store list under the order type tabs shows a few stores at once
@Config(qualifiers = "w411dp-h800dp")
public class OrderTypeFragmentTest {
    private StandInBackend backend;
    private Host host;

    @Before
    public void start() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        // Storing the Onboarding flag before the launch skips the onboarding slides.
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        host = Host.launch(backend);
        // Setup returns only once the menu is shown, so each test starts from there.
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 5000));
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void pickupListsTheStoresNearestFirstAndTheMenuHeaderShowsTheChosenOne() {
        // the device stands next to Riverside, about 10 km north of Downtown
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The position must be set before Pickup is tapped and the store list is built.
        StandInLocationService.setPosition(24.7740, 46.7380);

        // ten far stores make a second page of the store list
        for (int i = 10; i < 20; i++) {
            // Each added location gets id 10 through 19, a name built from that number, the same
            // coordinates and no opening hours.
            backend.add("locations", JsonParser.parseString("{\"id\": \"" + i + "\", \"attributes\": {\"name\": \"Jeddah " + i
                    + "\", \"lat\": 21.5, \"lng\": 39.2, \"timezone\": \"Asia/Riyadh\"}, \"opening-hours\": []}").getAsJsonObject());
        }

        host.tap("card_order_type");
        host.tap("Pickup");
        // Right after Pickup the adapter must hold 15 rows, written as 12 + 3.
        assertEquals(12 + 3, ((RecyclerView) host.find("stores_recycler_view")).getAdapter().getItemCount());
        // Before location is tapped, Downtown is the first row.
        assertEquals("Downtown", storeName(0));
        // The first row's facilities are shown joined by a comma and a space.
        assertEquals("Parking, Wi-Fi", ((TextView) ((RecyclerView) host.find("stores_recycler_view")).getChildAt(0).findViewById(R.id.store_facilities)).getText().toString());
        // Tapping location reorders the list by the position set above.
        host.tap("location");
        // Riverside, now first, offers curbside: the prompt stands in for the list until declined
        host.tap("NO, THANKS");
        // After the prompt is declined, Riverside leads and Downtown follows it.
        assertEquals("Riverside", storeName(0));
        assertEquals("Downtown", storeName(1));

        tapStore("Riverside");
        // Choosing Riverside brings up the curbside prompt again, which is declined before
        // confirm.
        host.tap("NO, THANKS");
        host.tap("confirm");
        // The menu header shows PICK UP FROM with the chosen store's name.
        assertNotNull(host.texts(), host.waitFor("PICK UP FROM", 3000));
        assertNotNull(host.find("Riverside"));
    }

    @Test
    public void dineInAsksForTheTableNumber() {
        host.tap("card_order_type");
        host.tap("Dine In");
        tapStore("Downtown");
        assertNotNull(host.texts(), host.waitFor("Select Table", 2000));
        // The number is typed with spaces around it; the saved value 12 shows they are trimmed.
        host.type("table_number", " 12 ");
        host.tap("confirm");
        // confirm is tapped twice before the header reads DINE IN AT.
        host.tap("confirm");
        assertNotNull(host.texts(), host.waitFor("DINE IN AT", 3000));
        assertNotNull(host.find("Downtown"));
        assertEquals("12", AppPreferences.getInstance().getTableNumber());

        // the saved number comes back for the same store; an empty one is kept as none
        host.tap("card_order_type");
        host.tap("Dine In");
        tapStore("Downtown");
        assertEquals("12", ((TextView) host.find("table_number")).getText().toString());
        host.type("table_number", "");
        host.tap("confirm");
        assertEquals("", AppPreferences.getInstance().getTableNumber());
    }

    @Test
    public void deliveryTakesASavedAddressOrBookmarksAPreviousOne() {
        // Address 7 is added with an empty label for customer 1 before sign-in, so it is in the
        // table when the order type screen loads addresses.
        backend.add("addresses", JsonParser.parseString("{\"id\": \"7\", \"attributes\": {\"label\": \"\", \"line1\": \"Olaya Street 5\", "
                + "\"lat\": 24.70, \"lng\": 46.68}, \"relationships\": {\"customer\": \"1\"}}").getAsJsonObject());
        host.signIn("sara@example.com", "secret123");
        host.tap("card_order_type");
        assertNotNull(host.texts(), host.waitFor("King Fahd Road 12", 3000));
        // Tapping a saved address picks delivery to it and returns to the menu header.
        host.tap("King Fahd Road 12");
        assertNotNull(host.texts(), host.waitFor("DELIVER TO", 3000));
        assertNotNull(host.find("King Fahd Road 12"));

        host.tap("card_order_type");
        // The bookmark view inside the Olaya Street 5 row is tapped, then the work label icon and
        // save.
        host.tapIn("Olaya Street 5", R.id.bookmark);
        host.tap("ivWork");
        host.tap("save");
        assertNotNull(host.texts(), host.waitFor("DELIVER TO", 3000));
        assertNotNull(host.find("Olaya Street 5"));
        // The last record in the addresses table must have the label Work and the same line1.
        JsonObject saved = backend.table("addresses").get(backend.table("addresses").size() - 1).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("Work", saved.get("label").getAsString());
        assertEquals("Olaya Street 5", saved.get("line1").getAsString());
    }

    @Test
    public void aBranchThatLacksACartItemListsItAndYesRemovesIt() {
        host.tap("card_order_type");
        host.tap("Pickup");
        tapStore("Downtown");
        host.tap("confirm");
        assertNotNull(host.texts(), host.waitFor("PICK UP FROM", 3000));
        // A Veggie Burger goes into the cart at Downtown, so the later branch change has an item
        // to check.
        host.tap("Veggie Burger");
        host.tap("add_to_cart");
        assertNotNull(host.texts(), host.waitFor("VIEW BAG", 3000));

        // Riverside excludes the Veggie Burger
        host.tap("card_order_type");
        host.tap("Pickup");
        tapStore("Riverside");
        host.tap("NO, THANKS");
        host.tap("confirm");
        // The dialog lists each missing item with a leading dash.
        assertNotNull(host.texts(), host.waitFor("- Veggie Burger", 3000));
        host.tap("YES");
        // Riverside's menu (its price of the Classic Burger), with the cart emptied
        assertNotNull(host.texts(), host.waitFor("27.00", 5000));
        // The toast and the missing VIEW BAG button both show that the cart was emptied.
        assertEquals("Item removed from cart", ShadowToast.getTextOfLatestToast());
        assertNull(host.texts(), host.find("VIEW BAG"));
    }

    @Test
    public void theOrderTypePromptAsksAgainAfterTheDeviceTurnsAndTakesThePick() {
        // the application asks for an order type on the order type screen; the app starts with it
        JsonObject application = backend.table("applications").get(0).getAsJsonObject();
        application.getAsJsonObject("attributes").addProperty("order-type-prompt", true);
        backend.add("applications", application);
        // A second launch replaces the host from start(), so the app starts with the changed
        // application.
        host = Host.launch(backend);
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 5000));
        host.tap("card_order_type");
        assertNotNull(host.texts(), host.waitFor("SELECT ORDER TYPE", 3000));

        // recreate() rebuilds the activity as a rotation would and idling the main looper runs the
        // pending work, so the prompt has to be shown again before Dine-in can be tapped.
        host.current().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        host.tap("Dine-in");
        // Picking Dine-in closes the prompt.
        assertNull(host.texts(), host.find("SELECT ORDER TYPE"));
        tapStore("Downtown");
        assertNotNull(host.texts(), host.waitFor("Select Table", 2000));
    }

    /**
     * Clicks the first laid-out row whose store name equals name, then waits 1.5 s; only attached
     * children are searched, and a missing store fails with the screen's texts.
     */
    private void tapStore(String name) {
        RecyclerView list = (RecyclerView) host.find("stores_recycler_view");
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(storeName(i))) {
                list.getChildAt(i).performClick();
                host.settle(1500);
                return;
            }
        }
        throw new AssertionError("no store " + name + "\n" + host.texts());
    }

    /**
     * Reads the store_name text of the child at position, counted from the first attached row
     * rather than the adapter; past the last attached row getChildAt returns null and the call
     * throws.
     */
    private String storeName(int position) {
        RecyclerView list = (RecyclerView) host.find("stores_recycler_view");
        return ((TextView) list.getChildAt(position).findViewById(R.id.store_name)).getText().toString();
    }
}
