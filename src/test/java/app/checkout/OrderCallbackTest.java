package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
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
public class OrderCallbackTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void cardOrderGoesToTheGatewayWhichDeclinesAndCashIsOffered() {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckout(backend);
        // The business takes cards through Tap (its integration as the server gives it).
        AppPreferences.getInstance().setIntegration(new Gson().fromJson("{\"attributes\":{\"payment-gateway\":\"tap\"}}", Integration.class));
        int sessions = SDKSession.started.size();
        host.tap("card_payment");
        host.tap("btn_place_order");

        assertNotNull(host.texts(), host.find("Card payment failed. Do you want to Pay with Cash instead?"));
        assertEquals(sessions + 1, SDKSession.started.size());
        SDKSession session = SDKSession.started.get(SDKSession.started.size() - 1);
        assertEquals(50, session.amount.intValue());
        assertEquals("3", session.reference.order);
        assertEquals("unpaid", backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("payment-status").getAsString());

        host.tap("YES");
        assertEquals(PaymentType.CASH, AppPreferences.getInstance().getPaymentType());
    }
}
