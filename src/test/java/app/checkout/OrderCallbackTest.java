package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
    public void cardOrderGoesToTheBrandsGatewayWhichDeclinesAndCashIsOffered() {
        backend = Host.serve();
        // Lorenzo Jeddah's brand, as the backend's config gives it, takes cards through Moyasar.
        Host host = CheckoutFixture.toCheckout(backend, "Lorenzo Jeddah");
        host.tap("card_payment");
        host.tap("btn_place_order");

        assertNotNull(host.texts(), host.waitFor("Card payment failed. Do you want to Pay with Cash instead?", 3000));
        assertTrue(backend.requests().contains("GET /integration-options/moyasar/publishable-key"));
        assertEquals("unpaid", backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("payment-status").getAsString());

        host.tap("YES");
        assertEquals(PaymentType.CASH, AppPreferences.getInstance().getPaymentType());
    }
}
