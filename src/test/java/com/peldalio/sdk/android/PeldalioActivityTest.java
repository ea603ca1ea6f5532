package com.peldalio.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.payment.CheckoutFixture;
import com.ixravel.solosdk.api.models.objects.Integration;

import backend.StandInBackend;
import harness.Host;
import preferences.AppPreferences;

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
        Host host = CheckoutFixture.toCheckout(backend);
        // The business takes cards through the payment SDK.
        AppPreferences.getInstance().setIntegration(new Gson().fromJson("{\"attributes\":{\"payment-gateway\":\"money-hash\"}}", Integration.class));
        host.tap("card_payment");
        host.tap("btn_place_order");

        // The SDK's screen shows the intent the backend opened for the order; the thank-you screen follows
        // 2.3 s after the order is placed, so the payment is made before it.
        assertNotNull(host.texts(), host.waitFor("50.0 SAR", 600));
        assertEquals(3, ((RecyclerView) host.find("checkout_icons_rv")).getAdapter().getItemCount());
        click(host, "Pay");
        assertNotNull(host.texts(), host.waitFor("Payment declined", 400));
        click(host, "Done");

        assertNotNull(host.texts(), host.waitFor("Card payment failed. Do you want to Pay with Cash instead?", 400));
        JsonObject order = backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("CARD", order.get("intent-method").getAsString());
        assertEquals("declined", order.get("payment-status").getAsString());
    }

    private static void click(Host host, String text) {
        assertNotNull(host.texts(), host.find(text));
        host.find(text).performClick();
        host.settle(100);
    }
}
