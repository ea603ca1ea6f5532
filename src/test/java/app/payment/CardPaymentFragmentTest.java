package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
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
public class CardPaymentFragmentTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void newCardGoesThroughThreeDsWhichTheBankDeclines() {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckout(backend);
        // The business takes cards through Checkout.com.
        AppPreferences.getInstance().setIntegration(new Gson().fromJson("{\"attributes\":{\"payment-gateway\":\"checkout\"}}", Integration.class));
        host.tap("card_payment");
        host.tap("btn_place_order");
        // The thank-you screen follows 2.3 s after the order is placed: the card is entered before it.
        click(host, "Add new card");
        ViewGroup form = (ViewGroup) host.find("Pay").getParent();
        ((EditText) form.findViewWithTag("card_number")).setText("4111 1111 1111 1111");
        ((EditText) form.findViewWithTag("card_expiry")).setText("12/40");
        ((EditText) form.findViewWithTag("card_cvv")).setText("123");
        click(host, "Pay");
        click(host, "NO");

        assertNotNull(host.texts(), host.waitFor("Card payment failed. Do you want to Pay with Cash instead?", 600));
        assertEquals("declined", backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("payment-status").getAsString());
    }

    private static void click(Host host, String text) {
        assertNotNull(host.texts(), host.find(text));
        host.find(text).performClick();
        host.settle(100);
    }
}
