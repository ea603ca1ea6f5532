/*
 * Checks the order detail screen: items, totals, timeline, cancellation window, promised-time
 * countdown, discounts, points, curbside arrival, branch call and reorder. Some orders come
 * through checkout, via OrdersFragmentTest.placedOrder or CheckoutFixture, and are numbered #3.
 * Others are added straight to the backend's "orders" table as JSON with a "placed-minutes-ago"
 * age. Each test assigns host, which openOrder and text share, so it must be set before either is
 * called.
 */
package com.ixravel.history.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.StandInBackend;
import harness.Host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    private StandInBackend backend;
    private Host host;

    @Before
    public void start() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private JsonObject order(String id) {
        // Returns the whole raw backend order with that id, or null when no row has it.
        for (var o : backend.table("orders")) if (o.getAsJsonObject().get("id").getAsString().equals(id)) return o.getAsJsonObject();
        return null;
    }

    /** The orders screen from the side menu, then the order with that number once its detail shows the item. */
    private void openOrder(String number, String item) {
        OrdersFragmentTest.open(host, R.id.nav_orders);
        // This wait only lets the list load and its result is not checked. The item wait below is
        // what fails the test.
        host.waitFor(number, 5000);
        host.tap(number);
        assertNotNull(host.texts(), host.waitFor(item, 5000));
    }

    @Test
    public void detailShowsItemsAndTimelineAndCancelChangesTheStatus() {
        host = OrdersFragmentTest.placedOrder(backend);
        openOrder("#3", "Classic Burger");
        String texts = host.texts();
        // Two Classic Burgers at a 50.00 SAR total, paid in cash and picked up at Downtown, as
        // placedOrder sets them up.
        for (String shown : new String[]{"2 x", "50.00 SAR", "Order received", "Pickup", "Cash", "Downtown"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        assertEquals(View.VISIBLE, host.find("cancel").getVisibility());

        host.tap("cancel");
        assertNotNull(host.texts(), host.waitFor("Cancelled", 5000));
        // Cancelling removes the cancel button and stamps "cancelled-at" on the backend row.
        assertNull(host.find("cancel"));
        assertTrue(order("3").has("cancelled-at"));
    }

    @Test
    public void aPromisedTimeStillAheadCountsDownToIt() {
        // promised 30 minutes after it is placed: about 30:00 is left just after placing
        host = OrdersFragmentTest.placedOrder(backend);
        openOrder("#3", "Classic Burger");
        assertEquals(View.VISIBLE, host.find("promised_time_container").getVisibility());
        // Accepts 29:00 through 29:59 or 30:00, since a few seconds may pass between placing and
        // reading.
        assertTrue(text("promised_time"), text("promised_time").matches("(29:[0-5][0-9])|(30:00)"));
    }

    @Test
    public void cancelGoesWhenTheWindowSinceTheOrderWasPlacedEnds() {
        // placed 4 minutes ago: 1 minute of the 5-minute cancellation window is left
        backend.add("orders", JsonParser.parseString("{\"id\": \"4\", \"attributes\": {\"delivery-option\": \"pickup\"}, \"placed-minutes-ago\": 4, "
                + "\"relationships\": {\"customer\": \"1\", \"location\": \"1\"}, \"lines\": [{\"item\": \"1\", \"quantity\": 1}]}").getAsJsonObject());
        host = OrdersFragmentTest.signedIn(backend);
        openOrder("#4", "Classic Burger");
        assertEquals(View.VISIBLE, host.find("cancel").getVisibility());

        // Idling the main looper for two minutes runs its delayed tasks as if that time had
        // passed. That makes 4 + 2 = 6 minutes since placing, past the 5-minute window, so the
        // cancel button must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertNull(host.find("cancel"));
    }

    @Test
    public void detailShowsThePromotionsDiscountBetweenSubtotalAndTotal() {
        host = com.ixravel.payment.CheckoutFixture.toCheckoutWithCoupon(backend, "BURGER5", "With any burger in your cart");
        host.tap("cash_payment");
        host.tap("btn_place_order");
        host.settle(3000);
        openOrder("#3", "Classic Burger");
        // The coupon's 5 SAR discount shows as its own row, and the total becomes 45 SAR.
        assertEquals(View.VISIBLE, host.find("discount").getVisibility());
        assertEquals("-5 SAR", ((android.widget.TextView) host.find("discount")).getText().toString());
        assertNotNull(host.texts(), host.find("45 SAR"));
    }

    private String text(String id) {
        // Assumes a TextView with that id is on screen. A missing view throws instead of returning
        // null.
        return ((android.widget.TextView) host.find(id)).getText().toString();
    }

    @Test
    public void detailShowsTheMokafaaAndRedeemedPointsRowsAndNoSecondDiscount() {
        host = com.ixravel.payment.CheckoutFixture.toCheckout(backend);
        host.tap("toggle_points_section");
        host.type("etPointsInput", "5");
        // Redeeming 5 SAR of points lowers the total from 50.00 to 45.00.
        assertNotNull(host.texts(), host.waitFor("45.00 SAR", 3000));
        host.tap("cardMukafaaContainer");
        host.type("payment_phone_number", "+966500000001");
        host.tap("requestOTP");
        host.type("otp", backend.providerOtp("1"));
        host.tap("confirm");
        // The points provider is paid through a phone number and the OTP the backend issued,
        // covering the remaining 45, which shows as "-45.0".
        assertNotNull(host.texts(), host.waitFor("-45.0", 3000));
        host.tap("btn_place_order");
        host.settle(3000);
        openOrder("#3", "Classic Burger");
        assertNotNull(host.texts(), host.find("mukafaa_layout"));
        assertEquals("-45.00 SAR", text("mukafaa_sar"));
        assertNotNull(host.texts(), host.find("redeemed_points_layout"));
        // The 5 SAR of redeemed points shows as a label starting with 50, the asserted points
        // count.
        assertTrue(text("redeemed_points_label"), text("redeemed_points_label").startsWith("50"));
        // With both rows present, no separate discount row is shown.
        assertNull(host.texts(), host.find("discount"));
    }

    @Test
    public void detailShowsThePointsThePlacedAndTheFinishedOrderEarn() {
        host = OrdersFragmentTest.placedOrder(backend);
        openOrder("#3", "Classic Burger");
        assertNotNull(host.texts(), host.find("v_earn_points_card"));
        // The newly placed 50 SAR order promises 50 points.
        assertEquals("You will earn 50 points once your order is completed.", text("tv_points"));

        host.back();
        assertNotNull(host.texts(), host.waitFor("#3", 10000));
        host.tap("sort_container");
        // Sorting oldest first lets #1, a completed order, be tapped. Its card promises 59 points.
        host.tap("#1");
        assertNotNull(host.texts(), host.waitFor("Completed", 5000));
        assertEquals("You will earn 59 points once your order is completed.", text("tv_points"));
    }

    @Test
    public void curbsideArrivalServiceChargeBranchCallAndReorder() {
        // A curbside order at location 2 with a 2.0 service charge and three French Fries, placed
        // four minutes ago.
        backend.add("orders", JsonParser.parseString("{\"id\": \"4\", \"attributes\": {\"delivery-option\": \"elvetro\", \"charges\": "
                + "[{\"name\": \"Service charge\", \"amount\": 2.0}]}, \"placed-minutes-ago\": 4, "
                + "\"relationships\": {\"customer\": \"1\", \"location\": \"2\"}, \"lines\": [{\"item\": \"4\", \"quantity\": 3}]}").getAsJsonObject());
        host = OrdersFragmentTest.signedIn(backend);
        openOrder("#4", "French Fries");
        assertNotNull(host.find("Service charge"));
        assertNotNull(host.find("2.00 SAR"));
        host.tap("ive_arrived");
        assertNotNull(host.texts(), host.waitFor("We have notified our crew that you have arrived", 3000));
        // The arrival tap sets the backend row's elvetro-status code to "customer-arrived".
        assertEquals("customer-arrived", order("4").getAsJsonObject("elvetro-status").get("code").getAsString());

        // Grants CALL_PHONE to the app before the click. The started intent is then read back from
        // the shadow application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.find("txtBranchNumberValue").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+966110000002", dial.getData().toString());

        host.back();
        assertNotNull(host.texts(), host.waitFor("#4", 10000));
        host.tap("sort_container");
        host.tap("#1");
        assertNotNull(host.texts(), host.waitFor("Completed", 5000));
        host.tap("reorder");
        // Reordering the completed order fills the cart with three items.
        assertEquals(3, AppPreferences.getInstance().getCartCount());
    }
}
