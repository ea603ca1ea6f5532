/*
 * Checks the upsell step between cart and payment. Checkout offers the store menu's extra items,
 * and choosing one changes the button and the total. Continuing lands on PaymentActivity with the
 * item appended to the cart stored in AppPreferences.
 */
package com.ixravel.upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.google.gson.Gson;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Store;
import com.lorenzo.android.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;
import harness.Host;
import com.ixravel.history.views.OrdersFragmentTest;
import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class UpsellFragmentTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void checkoutOffersTheUpsellItemsAndAChosenOneGoesIntoTheCartOnTheWayToPayment() throws Exception {
        backend = Host.serve();
        Host host = OrdersFragmentTest.signedIn(backend);
        assertNotNull(host.texts(), host.waitFor("Chicken Burger", 5000));
        // The store the order-type screen leaves behind: its menu offers the upsell items.
        AppPreferences.getInstance().setStore(new Gson().fromJson("{\"id\":\"1\",\"attributes\":{\"name\":\"Downtown\",\"menu-id\":\"1\"}}", Store.class));
        host.tapIn("Chicken Burger", R.id.item_add);
        host.tap("cart");
        assertNotNull(host.texts(), host.waitFor("Chicken Burger", 5000));
        host.tap("checkout");

        assertNotNull(host.texts(), host.waitFor("Onion Rings", 5000));
        assertNotNull(host.texts(), host.find("French Fries"));
        // With nothing chosen the button offers to skip; choosing an item turns it into ADD AND
        // CONTINUE.
        assertEquals("SKIP THIS", ((TextView) host.find("place_order")).getText().toString());
        host.tap("Onion Rings");
        assertEquals("ADD AND CONTINUE", ((TextView) host.find("place_order")).getText().toString());
        assertEquals("11.00 SAR", ((TextView) host.find("total_price")).getText().toString());

        host.tap("place_order");
        host.settle(2000);
        assertTrue(host.texts(), host.current() instanceof PaymentActivity);
        // The default of false makes this fail if the flag is missing from the intent.
        assertTrue(host.current().getIntent().getBooleanExtra("fromUpsellPage", false));
        assertNotNull(host.texts(), host.waitFor("Onion Rings", 3000));
        JSONArray cart = AppPreferences.getInstance().getCart();
        // Two rows: the burger at index 0, and the upsell item appended at index 1 with quantity
        // 1.
        assertEquals(2, cart.length());
        assertEquals("Onion Rings", cart.getJSONObject(1).getString("name"));
        assertEquals(1, cart.getJSONObject(1).getInt("quantity"));
    }
}
