/*
 * Tests the payment screen end to end: each test serves its own backend, reaches checkout through
 * signedInDeliveringToKingFahdRoad or CheckoutFixture, then picks payment options and places the
 * order. Amounts shown on screen are matched against the last order in the backend's orders table,
 * read through lastOrder. Other tests cover a rejected cash amount, redemption confirmed by an
 * OTP, a posted prayer time notification, and the schedule confirmation surviving a recreate;
 * scheduleTomorrowAt1930 drives the schedule picker for two of them.
 */
package com.ixravel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.StandInBackend;
import com.ixravel.history.views.OrdersFragmentTest;

import harness.Host;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Returns the final entry of the orders table, the order added most recently; on an empty
     * table the get throws.
     */
    private JsonObject lastOrder() {
        JsonArray orders = backend.table("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** Signed in, delivery to the customer's King Fahd Road 12 picked on the order type screen. */
    private Host signedInDeliveringToKingFahdRoad() {
        // The backend is served here, since the tests that use this helper serve none of their
        // own.
        backend = Host.serve();
        Host host = OrdersFragmentTest.signedIn(backend);
        host.tap("card_order_type");
        assertNotNull(host.texts(), host.waitFor("King Fahd Road 12", 3000));
        host.tap("King Fahd Road 12");
        return host;
    }

    @Test
    public void deliveryOrderOfALargeBurgerCostsOnScreenWhatTheBackendCharges() {
        Host host = signedInDeliveringToKingFahdRoad();
        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Large", 3000));
        host.tap("Large");
        host.tap("add_to_cart");
        host.tap("cart");
        assertNotNull(host.texts(), host.waitFor("Large(1)", 3000));
        host.tap("checkout");
        // Checkout leads to a screen offering SKIP THIS, which place_order passes.
        assertNotNull(host.texts(), host.waitFor("SKIP THIS", 3000));
        host.tap("place_order");

        // The concept's delivery fee below its free-delivery minimum, as the backend's config gives it.
        assertNotNull(host.texts(), host.waitFor("10.00 SAR", 3000));
        // 40.00 SAR is 30.00 for the large burger plus the 10.00 delivery fee, the same total the
        // backend must record below.
        assertNotNull(host.texts(), host.find("40.00 SAR"));
        host.tap("cash_payment");
        // 50 in cash against a 40.00 total; the backend keeps it as cash-presented.
        host.type("cash_amount", "50");
        host.tap("CONFIRM");
        host.tap("btn_place_order");
        // Waits for the order request before the table is read.
        host.settle(2000);
        JsonObject order = lastOrder();
        assertEquals(40.0, order.getAsJsonObject("attributes").get("total").getAsDouble(), 0.001);
        assertEquals(10.0, order.getAsJsonObject("attributes").get("delivery-charge").getAsDouble(), 0.001);
        assertEquals(50.0, order.getAsJsonObject("attributes").get("cash-presented").getAsDouble(), 0.001);
        // The first line's first modifier must be id 2, the Large size picked above.
        assertEquals("2", order.getAsJsonArray("lines").get(0).getAsJsonObject().getAsJsonArray("modifiers").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void aCashAmountThatIsNoNumberIsAskedForAgain() {
        Host host = signedInDeliveringToKingFahdRoad();
        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Large", 3000));
        host.tap("add_to_cart");
        host.tap("cart");
        host.tap("checkout");
        assertNotNull(host.texts(), host.waitFor("SKIP THIS", 3000));
        host.tap("place_order");
        host.tap("cash_payment");
        // A lone dot is no number, so confirm leaves the dialog open with the required-amount
        // error on the field.
        host.type("cash_amount", ".");
        host.tap("CONFIRM");
        assertEquals("Cash amount is required", String.valueOf(((EditText) host.find("cash_amount")).getError()));
    }

    @Test
    public void aMealsChosenSideAndDrinkCostTheOrderWhatTheCartShows() {
        Host host = signedInDeliveringToKingFahdRoad();
        host.tap("Burger Meal");
        assertNotNull(host.texts(), host.waitFor("Large", 3000));
        host.tap("Large");
        host.tap("Large Rings");
        host.tap("Large Juice");
        host.tap("add_to_cart");
        host.tap("cart");
        assertNotNull(host.texts(), host.waitFor("Large(1), Large Rings(1), Large Juice(1)", 3000));
        // 30 + Large 5 + rings 3 + juice 4, and the delivery fee
        assertNotNull(host.texts(), host.find("52.00 SAR"));
        host.tap("checkout");
        assertNotNull(host.texts(), host.waitFor("SKIP THIS", 3000));
        host.tap("place_order");
        host.tap("cash_payment");
        host.tap("btn_place_order");
        host.settle(2000);
        // The backend's total must equal the 52.00 the cart showed: 42.00 for the meal and its
        // choices plus the 10.00 fee.
        assertEquals(52.0, lastOrder().getAsJsonObject("attributes").get("total").getAsDouble(), 0.001);
    }

    @Test
    public void mokafaaRedemptionWithTheBanksOtpPaysTheOrder() {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckout(backend);
        // 50.00 SAR is the two burgers from the fixture, which the redemption then covers in full.
        assertNotNull(host.texts(), host.waitFor("50.00 SAR", 5000));
        host.tap("cardMukafaaContainer");
        host.type("payment_phone_number", "+966500000001");
        host.tap("requestOTP");
        // providerOtp("1") reads from the backend the code it will accept, so no fixed code is
        // typed.
        host.type("otp", backend.providerOtp("1"));
        host.tap("confirm");
        // The redeemed 50 shows as a deduction of -50.0.
        assertNotNull(host.texts(), host.waitFor("-50.0", 3000));

        host.tap("btn_place_order");
        assertNotNull(host.texts(), host.waitFor("Order number #3", 3000));
        JsonObject order = lastOrder().getAsJsonObject("attributes");
        assertEquals(50.0, order.getAsJsonArray("transactions").get(0).getAsJsonObject().getAsJsonObject("attributes").get("amount").getAsDouble(), 0.001);
        // With 50 redeemed against 50, the order's total is 0 and its payment-status paid.
        assertEquals(0.0, order.get("total").getAsDouble(), 0.001);
        assertEquals("paid", order.get("payment-status").getAsString());
    }

    @Test
    public void atPrayerTimeAtTheBranchThePaymentScreenPostsThePrayerTimeNotification() {
        backend = Host.serve();
        // Downtown, where the order is picked up, keeps a prayer time all day long
        JsonArray locations = backend.table("locations");
        JsonObject downtown = locations.get(0).getAsJsonObject();
        // LocalTime.MIN to LocalTime.MAX spans 00:00 to 23:59:59.999999999, so any time of the run
        // falls inside the prayer time.
        downtown.add("prayer-times", JsonParser.parseString("[{\"from\": \"" + LocalTime.MIN + "\", \"to\": \"" + LocalTime.MAX + "\"}]"));
        backend.add("locations", downtown);
        // Riverside, without, after it again
        backend.add("locations", locations.get(1).getAsJsonObject());
        Host host = CheckoutFixture.toCheckout(backend);
        host.settle(1000);

        List<Notification> shown = shadowOf((NotificationManager) host.current().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must be posted, with the text Prayer Time.
        assertEquals(1, shown.size());
        assertEquals("Prayer Time", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The prayer time request puts longitude before latitude in its query.
        assertTrue(backend.requests().contains("GET /prayer-times?longitude=46.7219&latitude=24.6877"));
    }

    @Test
    public void cartPromotionIsTakenOffAtCheckoutAndByTheBackend() {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckoutWithCoupon(backend, "BURGER5", "With any burger in your cart");
        // two burgers (50.00) less the promotion's 5.00
        assertNotNull(host.texts(), host.waitFor("45.00 SAR", 5000));
        // -5.00 SAR is the promotion's discount line.
        assertNotNull(host.texts(), host.find("-5.00 SAR"));

        host.tap("cash_payment");
        host.tap("btn_place_order");
        assertNotNull(host.texts(), host.waitFor("Order number #3", 3000));
        JsonObject order = lastOrder();
        assertEquals(45.0, order.getAsJsonObject("attributes").get("total").getAsDouble(), 0.001);
        // The order must link campaign 2 through its relationships.
        assertEquals("2", order.getAsJsonObject("relationships").get("campaign").getAsString());
    }

    @Test
    public void theScheduleConfirmationShowsAgainAfterTheDeviceTurns() {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckout(backend);
        assertNotNull(host.texts(), host.waitFor("50.00 SAR", 5000));
        host.tap("cash_payment");
        // The schedule is picked after cash, since with no payment method the picker only shows a
        // toast, as the next test checks.
        scheduleTomorrowAt1930(host);
        assertNotNull(host.texts(), host.find("Order scheduled"));

        // After the rebuild the schedule confirmation must be on screen again with its message.
        host.current().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.texts(), host.find("Order scheduled"));
        assertNotNull(host.texts(), host.find("Your order will be placed at the time you picked."));
    }

    @Test
    public void cashOrderWithAllPointsAndScheduleIsPlaced() {
        backend = Host.serve();
        Host host = CheckoutFixture.toCheckout(backend);
        assertNotNull(host.texts(), host.waitFor("50.00 SAR", 5000));

        // No payment method yet: the schedule picker and the order both ask for one.
        host.tap("order_summary_no_schedule_layout");
        // The toast shows that the picker refused to open while no payment method was chosen.
        assertEquals("Please select a payment method", ShadowToast.getTextOfLatestToast());

        host.tap("toggle_points_section");
        host.tap("button_use_all");
        // Using all points takes 12.00 off the 50.00, leaving 38.00; the backend records 120
        // points for it.
        assertNotNull(host.texts(), host.waitFor("38.00 SAR", 3000));

        host.tap("cash_payment");
        LocalDate tomorrow = scheduleTomorrowAt1930(host);
        // With a schedule set, the place button reads PLACE SCHEDULED ORDER.
        assertNotNull(host.texts(), host.find("PLACE SCHEDULED ORDER"));

        host.tap("btn_place_order");
        assertNotNull(host.texts(), host.waitFor("Order number #3", 3000));
        JsonArray orders = backend.table("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals(38.0, order.get("total").getAsDouble(), 0.001);
        assertEquals(120, order.getAsJsonArray("transactions").get(0).getAsJsonObject().getAsJsonObject("attributes").get("points").getAsInt());
        assertEquals("cash", order.get("payment-method").getAsString());
        assertEquals("scheduled", order.get("status").getAsString());
        // scheduled-at must be the picked day in yyyy-MM-dd form followed by 19:30:00.
        assertEquals(tomorrow + " 19:30:00", order.get("scheduled-at").getAsString());
    }

    /** The schedule picker from the payment screen: tomorrow (the next month's page when tomorrow is the 1st) at 19:30, confirmed; gives the day picked. */
    private static LocalDate scheduleTomorrowAt1930(Host host) {
        host.tap("order_summary_no_schedule_layout");
        // Tomorrow is taken from the clock at the moment of the call and also returned for the
        // caller's check.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        if (tomorrow.getDayOfMonth() == 1) {
            host.tap(">");
        }
        // The day cell is found by its number as text.
        host.tap(String.valueOf(tomorrow.getDayOfMonth()));
        // The time goes into picker_time typed as 24-hour HH:mm.
        host.type("picker_time", "19:30");
        host.tap("confirmButton");
        return tomorrow;
    }
}
