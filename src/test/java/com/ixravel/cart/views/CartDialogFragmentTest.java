/*
 * Checks checkout when the chosen branch cannot serve an item in the cart: a dialog lists the
 * unserved items and YES removes them. pickRiverside switches the stored branch directly in
 * preferences instead of going through branch selection. Each test starts its own backend, and
 * teardown stops it.
 */
package com.ixravel.cart.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixravel.history.views.OrdersFragmentTest;
import com.ixravel.solosdk.api.models.objects.Store;
import com.lorenzo.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;
import harness.Host;
import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class CartDialogFragmentTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void anItemTheStoreCannotServeIsListedAndRemovedOnYes() throws Exception {
        backend = Host.serve();
        Host host = OrdersFragmentTest.launched(backend);
        pickRiverside();
        assertNotNull(host.texts(), host.waitFor("Chicken Burger", 5000));
        host.tapIn("Chicken Burger", R.id.item_add);
        host.tap("Sides");
        assertNotNull(host.texts(), host.waitFor("French Fries", 2000));
        host.tapIn("French Fries", R.id.item_add);
        host.tap("cart");
        // 23.00 for the burger plus 9.00 for the fries gives 32.00.
        assertNotNull(host.texts(), host.waitFor("32.00 SAR", 5000));

        host.tap("checkout");
        assertNotNull(host.texts(), host.waitFor("- Chicken Burger", 3000));
        assertTrue(host.texts(), host.texts().contains("Sorry, the items listed below are no longer available."));
        // Only the unserved item is listed, because the fries are still served at Riverside.
        assertNull(host.find("- French Fries"));

        host.tap("YES");
        assertNull(host.texts(), host.find("Chicken Burger"));
        assertNotNull(host.find("French Fries"));
        // After YES only the fries' 9.00 remains, and the cart count falls to that one unit.
        assertEquals("9.00 SAR", ((android.widget.TextView) host.find("total")).getText().toString());
        assertEquals(1, AppPreferences.getInstance().getCartCount());
    }

    @Test
    public void removingOneOfTwoLinesOfAnUnservedItemStillStopsCheckout() throws Exception {
        backend = Host.serve();
        Host host = OrdersFragmentTest.launched(backend);
        assertNotNull(host.texts(), host.waitFor("Chicken Burger", 5000));
        host.tap("Chicken Burger");
        assertNotNull(host.texts(), host.waitFor("Large", 5000));
        host.tap("Large");
        // This line is the Large burger added from the details screen. The next add is a plain
        // burger, so the cart holds two lines of the same item.
        host.tap("add_to_cart");
        host.tapIn("Chicken Burger", R.id.item_add);
        // then the branch changes
        pickRiverside();
        host.tap("cart");
        assertNotNull(host.texts(), host.waitFor("Large(1)", 5000));

        // Deletes the plain 23.00 line. The Large line still counts one unit, so checkout must
        // still list the burger as unserved.
        host.tapIn("23.00 SAR", R.id.delete);
        assertNull(host.texts(), host.find("23.00 SAR"));
        assertEquals(1, AppPreferences.getInstance().getCartCount());
        host.tap("checkout");
        assertNotNull(host.texts(), host.waitFor("- Chicken Burger", 3000));
    }

    /** The customer's branch becomes Riverside, where the chicken burger is out of stock. */
    private static void pickRiverside() throws Exception {
        // Parsed from JSON in the shape of an API location, with menu id 1 so the same menu stays
        // in use.
        AppPreferences.getInstance().setStore(Store.parseStore(new JSONObject("{\"id\": \"2\", \"type\": \"locations\", \"attributes\": {\"name\": \"Riverside\", \"menu-id\": \"1\"}}")));
    }
}
