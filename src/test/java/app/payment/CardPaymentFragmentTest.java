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

import org.json.JSONArray;
import org.json.JSONObject;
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
        payWithNewCard(host, "4111 1111 1111 1111");
        click(host, "NO");

        assertNotNull(host.texts(), host.waitFor("Card payment failed. Do you want to Pay with Cash instead?", 600));
        assertEquals("declined", backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("payment-status").getAsString());
    }

    @Test
    public void madaOnlyGatewayRefusesAnotherCard() throws Exception {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckout(backend);
        // The application takes mada cards only (its card brands as the server gives them).
        JSONObject application = new JSONObject(AppPreferences.getInstance().preferences.getString("Application", "{}"));
        application.getJSONObject("attributes").put("card-brands", new JSONArray().put("mada"));
        AppPreferences.getInstance().preferences.edit().putString("Application", application.toString()).commit();
        payWithNewCard(host, "4111 1111 1111 1111");

        assertNotNull(host.texts(), host.find("Sorry we can't process your payment request at the moment. Please try a mada card."));
        assertEquals("unpaid", backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("payment-status").getAsString());
    }

    /** A card order through Checkout.com: the new card's form filled in and paid. */
    private static void payWithNewCard(Host host, String number) {
        // The business takes cards through Checkout.com.
        AppPreferences.getInstance().setIntegration(new Gson().fromJson("{\"attributes\":{\"payment-gateway\":\"checkout\"}}", Integration.class));
        host.tap("card_payment");
        host.tap("btn_place_order");
        // The thank-you screen follows 2.3 s after the order is placed: the card is entered before it.
        click(host, "Add new card");
        ViewGroup form = (ViewGroup) host.find("Pay").getParent();
        ((EditText) form.findViewWithTag("card_number")).setText(number);
        ((EditText) form.findViewWithTag("card_expiry")).setText("12/40");
        ((EditText) form.findViewWithTag("card_cvv")).setText("123");
        click(host, "Pay");
    }

    private static void click(Host host, String text) {
        assertNotNull(host.texts(), host.find(text));
        host.find(text).performClick();
        host.settle(100);
    }
}
