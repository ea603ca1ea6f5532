package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.ixravel.payment.CheckoutFixture;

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
        // Answers NO to the prompt that follows Pay.
        click(host, "NO");

        // Waits up to 10 seconds with await, so the app's clock is not moved.
        assertNotNull(host.texts(), host.await("Card payment failed. Do you want to Pay with Cash instead?", 10000));
        assertEquals("declined", backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("payment-status").getAsString());
    }

    @Test
    public void madaOnlyGatewayRefusesAnotherCard() throws Exception {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckout(backend);
        // The application takes mada cards only (its card brands as the server gives them).
        JSONObject application = new JSONObject(AppPreferences.getInstance().preferences.getString("Application", "{}"));
        application.getJSONObject("attributes").put("card-brands", new JSONArray().put("mada"));
        // commit writes synchronously, so the narrowed brand list is in place before the payment
        // starts.
        AppPreferences.getInstance().preferences.edit().putString("Application", application.toString()).commit();
        payWithNewCard(host, "4111 1111 1111 1111");

        assertNotNull(host.texts(), host.await("Sorry we can't process your payment request at the moment. Please try a mada card.", 10000));
        // The refused card leaves the order unpaid rather than declined.
        assertEquals("unpaid", backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("payment-status").getAsString());
    }

    @Test
    public void aSavedCardPickedFromTheCustomersCardsIsChargedAndDeclined() {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckout(backend);
        host.tap("card_payment");
        host.tap("btn_place_order");
        // Unlike the new-card tests, this one waits with waitFor.
        assertNotNull(host.texts(), host.waitFor("MASTERCARD \u2022\u2022\u2022\u2022 5454", 3000));
        host.tap("CONFIRM");
        assertNotNull(host.texts(), host.find("MASTERCARD \u2022\u2022\u2022\u2022 5454"));
        // Picks the saved card and confirms it, then confirms the pay prompt that names it.
        host.tap("MASTERCARD \u2022\u2022\u2022\u2022 5454");
        host.tap("CONFIRM");
        assertNotNull(host.texts(), host.waitFor("Pay with MASTERCARD \u2022\u2022\u2022\u2022 5454", 3000));
        host.tap("CONFIRM");

        assertNotNull(host.texts(), host.waitFor("Card payment failed. Do you want to Pay with Cash instead?", 3000));
        // The saved card list was fetched from the customer's cards endpoint.
        assertTrue(backend.requests().contains("GET /customers/1/cards"));
        assertEquals("declined", backend.table("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("payment-status").getAsString());
    }

    /** A card order through Checkout.com (the brand of the default concept): the new card's form filled in and paid. */
    private static void payWithNewCard(Host host, String number) {
        host.tap("card_payment");
        host.tap("btn_place_order");
        click(host, "Add new card");
        // The card form is taken as the parent of the Pay view, so its fields are found by tag
        // inside it.
        ViewGroup form = (ViewGroup) host.await("Pay", 10000).getParent();
        ((EditText) form.findViewWithTag("card_number")).setText(number);
        ((EditText) form.findViewWithTag("card_expiry")).setText("12/40");
        ((EditText) form.findViewWithTag("card_cvv")).setText("123");
        click(host, "Pay");
    }

    /** Clicks once the text shows, without moving the app's clock. */
    private static void click(Host host, String text) {
        assertNotNull(host.texts(), host.await(text, 10000));
        // Clicks the found view directly rather than through host.tap.
        host.find(text).performClick();
    }
}
