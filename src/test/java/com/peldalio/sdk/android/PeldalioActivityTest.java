/*
 * Checks a card order for a brand whose card payments go through the payment SDK's own screen. The
 * SDK shows the intent opened for the order, the payment is declined, and the app then offers
 * cash. The backend records the order as declined. The click helper waits with host.await rather
 * than waitFor.
 */
package com.peldalio.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravel.payment.CheckoutFixture;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeldalioActivityTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void cardOrderPaysThroughTheSdkIntentWhichIsDeclined() {
        backend = Host.serve();
        // Lorenzo Dammam's brand takes cards through the payment SDK.
        Host host = CheckoutFixture.toCheckout(backend, "Lorenzo Dammam");
        host.tap("card_payment");
        host.tap("btn_place_order");

        // The SDK's screen shows the intent the backend opened for the order.
        assertNotNull(host.texts(), host.await("50.0 SAR", 10000));
        assertEquals(3, ((RecyclerView) host.find("checkout_icons_rv")).getAdapter().getItemCount());
        click(host, "Pay");
        assertNotNull(host.texts(), host.await("Payment declined", 10000));
        click(host, "Done");

        assertNotNull(host.texts(), host.await("Card payment failed. Do you want to Pay with Cash instead?", 10000));
        // Reads the orders row at fixed index 2 rather than the last row.
        JsonObject order = backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes");
        // Both the intent method and the declined status are recorded on the order.
        assertEquals("CARD", order.get("intent-method").getAsString());
        assertEquals("declined", order.get("payment-status").getAsString());
    }

    /** Clicks once the text shows, without moving the app's clock. */
    private static void click(Host host, String text) {
        assertNotNull(host.texts(), host.await(text, 10000));
        // The view is clicked only after await has seen its text.
        host.find(text).performClick();
    }
}
