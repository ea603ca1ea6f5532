package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ixravel.payment.CheckoutFixture;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import backend.StandInBackend;
import harness.Host;
import preferences.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderCallbackTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void cardOrderGoesToTheBrandsGatewayWhichDeclinesAndCashPlacesTheSameItems() {
        backend = Host.serve();
        // Lorenzo Jeddah's brand, as the backend's config gives it, takes cards through Moyasar.
        Host host = CheckoutFixture.toCheckout(backend, "Lorenzo Jeddah");
        host.tap("card_payment");
        host.tap("btn_place_order");

        // Passing host.texts() as the message shows the screen's texts if the dialog never
        // appears.
        assertNotNull(host.texts(), host.waitFor("Card payment failed. Do you want to Pay with Cash instead?", 3000));
        assertTrue(backend.requests().contains("GET /integration-options/moyasar/publishable-key"));
        // Row index 2 is the card order, which is stored as unpaid.
        assertEquals("unpaid", backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("payment-status").getAsString());

        host.tap("YES");
        // Answering YES switches the stored payment type to cash.
        assertEquals(PaymentType.CASH, AppPreferences.getInstance().getPaymentType());

        // Back from the gateway's screen the placed order's items and totals stay (its cart is emptied), and cash orders them.
        assertNotNull(host.texts(), host.find("Classic Burger"));
        host.tap("btn_place_order");
        // The cash order is the fourth one. Its row at index 3 must match the card order's total
        // and keep the first line's quantity of 2.
        assertNotNull(host.texts(), host.waitFor("Order number #4", 3000));
        JsonObject order = backend.table("orders").get(3).getAsJsonObject();
        assertEquals("cash", order.getAsJsonObject("attributes").get("payment-method").getAsString());
        assertEquals(backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("total"), order.getAsJsonObject("attributes").get("total"));
        assertEquals(2, order.getAsJsonArray("lines").get(0).getAsJsonObject().get("quantity").getAsInt());
    }
}
