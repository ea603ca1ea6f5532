/*
 * Covers the cart screen: lines built from the menu with their quantity, modifiers and price; the
 * plus, minus and delete buttons; separate lines for one item with different choices; editing a
 * line; and checkout from a signed-out session. start marks onboarding as done and sets English
 * before launching, so every test begins on the menu with its items loaded. Totals are read from
 * the screen, while the cart count and lines are read from AppPreferences.
 */
package com.ixravel.cart.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import backend.StandInBackend;
import harness.Host;
import preferences.AppPreferences;
import storage.CustomerSession;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    private StandInBackend backend;
    private Host host;

    @Before
    public void start() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, so the flag is already stored when the app launches.
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        host = Host.launch(backend);
        assertNotNull(host.texts(), host.waitFor("Chicken Burger", 5000));
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Reads the text of a TextView inside one cart row, found by id.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void itemsFromTheMenuShowWithQuantityPriceAndModifiersAndTheButtonsChangeTheTotal() throws Exception {
        host.tapIn("Chicken Burger", R.id.item_add);
        host.tapIn("Chicken Burger", R.id.item_add);
        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Large", 5000));
        host.tap("Large");
        ((androidx.recyclerview.widget.RecyclerView) host.find("menu_item_list")).scrollToPosition(5);
        host.settle(500);
        host.tap("Extra cheese (+3.00 SAR)");
        host.tap("add_to_cart");
        assertNotNull(host.texts(), host.waitFor("VIEW BAG", 3000));
        host.tap("cart");
        assertNotNull(host.texts(), host.waitFor("Large(1), Extra cheese(1)", 5000));

        View chicken = host.row("Chicken Burger");
        assertEquals("2", text(chicken, R.id.quantity));
        // Two chicken burgers at 23.00 each make 46.00, and adding the classic's 30.00 gives a
        // total of 76.00.
        assertEquals("46.00 SAR", text(chicken, R.id.total_price));
        View classic = host.row("Classic Burger");
        assertEquals("1", text(classic, R.id.quantity));
        assertEquals("30.00 SAR", text(classic, R.id.total_price));
        assertEquals("76.00 SAR", ((TextView) host.find("total")).getText().toString());

        host.tapIn("Chicken Burger", R.id.plus);
        assertEquals("3", text(host.row("Chicken Burger"), R.id.quantity));
        // A third burger adds 23.00, so 69.00 plus 30.00 makes 99.00.
        assertEquals("99.00 SAR", ((TextView) host.find("total")).getText().toString());
        host.tapIn("Chicken Burger", R.id.minus);
        // Minus brings the line back to two burgers at 46.00 and the total back to 76.00.
        assertEquals("46.00 SAR", text(host.row("Chicken Burger"), R.id.total_price));
        assertEquals("76.00 SAR", ((TextView) host.find("total")).getText().toString());
        host.tapIn("Classic Burger", R.id.delete);
        assertTrue(host.texts(), host.find("Classic Burger") == null);
        assertEquals("46.00 SAR", ((TextView) host.find("total")).getText().toString());
        // After deleting the classic, only the two burgers remain, and both the total and the unit
        // count follow them.
        assertEquals(2, AppPreferences.getInstance().getCartCount());
    }

    @Test
    public void aPlainItemGetsItsOwnLineBesideTheOneWithExtraCheese() {
        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Large", 5000));
        ((androidx.recyclerview.widget.RecyclerView) host.find("menu_item_list")).scrollToPosition(5);
        host.settle(500);
        host.tap("Extra cheese (+3.00 SAR)");
        host.tap("add_to_cart");
        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Large", 5000));
        host.tap("add_to_cart");
        host.tap("cart");
        // The extra-cheese line and the plain line differ in their modifiers, so they stay two
        // cart lines rather than one line with a quantity of two.
        assertNotNull(host.texts(), host.waitFor("Regular(1), Extra cheese(1)", 5000));

        assertEquals("1", text(host.row("Regular(1), Extra cheese(1)"), R.id.quantity));
        assertEquals("1", text(host.row("Regular(1)"), R.id.quantity));
        assertEquals(2, AppPreferences.getInstance().getCart().length());
    }

    @Test
    public void signedOutCheckoutSignsInAndGoesOnToPayment() {
        // What the order type screen leaves behind: pickup at Downtown.
        AppPreferences.getInstance().setOrderType(OrderType.PICKUP);
        // Parsed here with Gson, unlike the JSONObject parse used in the dialog test.
        AppPreferences.getInstance().setStore(new Gson().fromJson("{\"id\":\"1\",\"attributes\":{\"name\":\"Downtown\",\"menu-id\":\"1\"}}", Store.class));
        host.tapIn("Chicken Burger", R.id.item_add);
        host.tap("cart");
        host.tap("checkout");
        assertNotNull(host.texts(), host.waitFor("SIGN IN AS GUEST", 3000));
        host.type("login_username", "sara@example.com");
        host.type("login_password", "secret123");
        // Checkout asks a signed-out customer to sign in and then carries on.
        host.tap("sign_in");

        assertNotNull(host.texts(), host.waitFor("SKIP THIS", 5000));
        // After sign-in the checkout screen returns. Placing the order goes to payment with the
        // single burger's 23.00.
        host.tap("place_order");
        assertTrue(host.texts(), host.current() instanceof PaymentActivity);
        assertNotNull(host.texts(), host.waitFor("23.00 SAR", 3000));
        // Signing in also loaded the customer's loyalty data.
        assertNotNull(CustomerSession.getInstance().getLoyalty());
    }

    @Test
    public void editingALineOpensItsChoicesAndReplacesIt() {
        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Large", 5000));
        host.tap("Large");
        host.tap("add_to_cart");
        host.tap("cart");
        assertNotNull(host.texts(), host.waitFor("30.00 SAR", 5000));
        // Notes typed now must survive replacing the line.
        host.type("notes", "No onions");

        host.tapIn("Classic Burger", R.id.edit);
        // Edit reopens the item with its current choice, priced at the line's 30.00.
        assertNotNull(host.texts(), host.waitFor("Add to cart  30.00 SAR", 5000));
        host.tap("Regular");
        host.tap("add_to_cart");
        assertNotNull(host.texts(), host.waitFor("checkout", 3000));
        // Switching to Regular prices the line at 25.00. The notes stay, and the cart still holds
        // one unit, so the line was replaced rather than added to.
        assertEquals("25.00 SAR", text(host.row("Classic Burger"), R.id.total_price));
        assertEquals("No onions", text(host.row("Classic Burger"), R.id.notes));
        assertEquals("25.00 SAR", ((TextView) host.find("total")).getText().toString());
        assertEquals(1, AppPreferences.getInstance().getCartCount());
    }
}
