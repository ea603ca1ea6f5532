package com.ixravel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void cashOrderWithAllPointsAndScheduleIsPlaced() {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckout(backend);
        assertNotNull(host.texts(), host.waitFor("50.00 SAR", 5000));

        // No payment method yet: the schedule picker and the order both ask for one.
        host.tap("order_summary_no_schedule_layout");
        assertEquals("Please select a payment method", ShadowToast.getTextOfLatestToast());

        host.tap("toggle_points_section");
        host.tap("button_use_all");
        assertNotNull(host.texts(), host.waitFor("38.00 SAR", 3000));

        host.tap("cash_payment");
        host.tap("order_summary_no_schedule_layout");
        host.tap("confirmButton");
        assertNotNull(host.texts(), host.find("PLACE SCHEDULED ORDER"));

        host.tap("btn_place_order");
        assertNotNull(host.texts(), host.waitFor("Order number #3", 3000));
        JsonArray orders = backend.table("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals(38.0, order.get("total").getAsDouble(), 0.001);
        assertEquals(120, order.get("redeemed-points").getAsInt());
        assertEquals("cash", order.get("payment-method").getAsString());
        assertEquals("scheduled", order.get("status").getAsString());
        assertNotNull(order.get("scheduled-at"));
    }
}
