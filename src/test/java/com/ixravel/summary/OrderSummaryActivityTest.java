/*
 * Checks a card order for a brand whose card orders are confirmed on the order summary. start()
 * builds the checkout for that brand through CheckoutFixture. Placing the order opens
 * OrderSummaryActivity with the amount, method and points text. Confirming starts one payment SDK
 * session that ends in failure and leaves the order unpaid.
 */
package com.ixravel.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.payment.CheckoutFixture;

import backend.StandInBackend;
import company.tap.gosellapi.open.controllers.SDKSession;
import harness.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderSummaryActivityTest {
    private StandInBackend backend;
    private Host host;

    @Before
    public void start() {
        backend = Host.serve();
        // Lorenzo UAE's brand takes cards through Tap: its orders are confirmed on the order summary.
        host = CheckoutFixture.toCheckout(backend, "Lorenzo UAE");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * The newest order is the last row of orders, and its attributes hold payment-status.
     */
    private JsonObject lastOrder() {
        JsonArray orders = backend.table("orders");
        return orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("attributes");
    }

    @Test
    public void cardOrderIsConfirmedOnTheSummaryAndTapDeclines() {
        host.tap("card_payment");
        host.tap("btn_place_order");
        assertTrue(host.texts(), host.current() instanceof OrderSummaryActivity);
        assertNotNull(host.texts(), host.find("50.00 AED"));
        assertNotNull(host.texts(), host.find("Online Card Payment"));
        assertNotNull(host.texts(), host.find("You will earn 50 once your order is completed."));

        // started is read as a count before and after confirm, so sessions from earlier steps do
        // not matter; exactly one must be added.
        int sessions = SDKSession.started.size();
        host.tap("confirm");
        assertNotNull(host.texts(), host.waitFor("Card payment failed", 3000));
        assertEquals(sessions + 1, SDKSession.started.size());
        // The failed card payment leaves the order unpaid.
        assertEquals("unpaid", lastOrder().get("payment-status").getAsString());
    }
}
