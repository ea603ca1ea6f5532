package com.ixravel.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.payment.CheckoutFixture;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import backend.StandInBackend;
import company.tap.gosellapi.open.controllers.SDKSession;
import harness.Host;
import preferences.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderSummaryActivityTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void scheduledCardOrderIsPlacedAndTapDeclines() {
        backend = Host.serve();
        Host host = CheckoutFixture.toCart(backend);
        AppPreferences.getInstance().setPaymentType(PaymentType.CARD);
        AppPreferences.getInstance().setIntegration(new Gson().fromJson("{\"attributes\":{\"payment-gateway\":\"tap\"}}", Integration.class));
        host.open(new Intent(ApplicationProvider.getApplicationContext(), OrderSummaryActivity.class)
                .putExtra("isScheduled", true).putExtra("scheduledDate", "2026-12-20 13:30:00"));
        host.settle(500);
        assertNotNull(host.texts(), host.find("50.00 SAR"));
        assertNotNull(host.texts(), host.find("Sun, 20 Dec 2026 1:30 PM"));
        assertNotNull(host.texts(), host.find("Online Card Payment"));
        assertNotNull(host.texts(), host.find("You will earn 50 once your order is completed."));

        int sessions = SDKSession.started.size();
        host.tap("confirm");
        assertNotNull(host.texts(), host.waitFor("Card payment failed", 3000));
        assertEquals(sessions + 1, SDKSession.started.size());
        JsonArray orders = backend.table("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("unpaid", order.get("payment-status").getAsString());
        assertEquals("scheduled", order.get("status").getAsString());
    }
}
