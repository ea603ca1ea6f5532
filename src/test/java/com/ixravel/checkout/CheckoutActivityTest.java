/*
 * Reaches checkout through the shared payment fixture, places a cash order, and follows it to the
 * order-placed screen and then to the order's detail on the home screen. The backend's orders
 * table is read to check the stored total and payment status.
 */
package com.ixravel.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.payment.CheckoutFixture;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void placedCashOrderShowsItsNumberThenTheOrderPlacedScreen() {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckout(backend);
        host.tap("cash_payment");
        host.tap("btn_place_order");
        assertNotNull(host.texts(), host.find("Order number #3"));
        // The new order is the third row, at index 2, which matches number #3.
        JsonObject order = backend.table("orders").get(2).getAsJsonObject();
        assertEquals(50.0, order.getAsJsonObject("attributes").get("total").getAsDouble(), 0.001);
        // A cash order is stored with payment status on-handover.
        assertEquals("on-handover", order.getAsJsonObject("attributes").get("payment-status").getAsString());

        // The order number is shown first. After the wait, the same activity shows the placed
        // screen and carries the order id in its intent.
        host.settle(3000);
        assertTrue(host.current() instanceof CheckoutActivity);
        assertNotNull(host.texts(), host.find("Order placed"));
        assertNotNull(host.find("Your order has been placed."));
        assertEquals("3", host.current().getIntent().getStringExtra("order"));

        // VIEW ORDER STATUS: the home screen shows that order's detail.
        host.tap("VIEW ORDER STATUS");
        assertTrue(host.current() instanceof MainActivity);
        assertNotNull(host.texts(), host.waitFor("ORDERED ITEMS", 5000));
        assertNotNull(host.find("#3"));
    }
}
