/*
 * Places a cash order through CheckoutFixture for a named concept, confirms it, and follows the
 * thank-you screen back to the menu with ORDER AGAIN. It checks the stored order's payment method
 * in the backend and that the current activity is MainActivity again. The backend is served inside
 * the test and stopped after it.
 */
package com.ixravel.order.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixravel.main.MainActivity;
import com.ixravel.payment.CheckoutFixture;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderCompleteActivityTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void thankYouScreenLeadsBackToTheMenu() {
        backend = Host.serve();
        // Lorenzo UAE's orders are confirmed on the order summary, whose thanks' OK opens the order-complete screen.
        Host host = CheckoutFixture.toCheckout(backend, "Lorenzo UAE");
        host.tap("cash_payment");
        host.tap("btn_place_order");
        // Choosing cash and placing the order shows a confirmation that names Cash before confirm
        // is tapped.
        assertNotNull(host.texts(), host.find("Cash"));
        host.tap("confirm");
        assertNotNull(host.texts(), host.waitFor("OK", 3000));
        host.tap("OK");

        assertNotNull(host.texts(), host.waitFor("Your order is complete. Thank you!", 2000));
        assertNotNull(host.find("ORDER STATUS"));
        // The order at index 2 of the backend's orders table must carry payment-method cash.
        assertEquals("cash", backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("payment-method").getAsString());
        host.tap("ORDER AGAIN");
        // The current activity's string is the assertion message.
        assertTrue(String.valueOf(host.current()), host.current() instanceof MainActivity);
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 5000));
    }
}
