/*
 * Checks the loyalty points screen: the balance with its SAR value, a rejected redemption above
 * the balance, and a successful one recorded in the backend's "pos-redemptions" table. The cashier
 * code the backend stores must also show on screen. The test starts the backend itself, and @After
 * stops it.
 */
package com.ixravel.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.StandInBackend;
import harness.Host;

import com.google.gson.JsonObject;
import com.ixravel.history.views.OrdersFragmentTest;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyActivityTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theBalanceShowsAndRedeemedPointsLeaveItForACashierCode() {
        backend = Host.serve();
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_loyalty_points);
        assertNotNull(host.texts(), host.waitFor("120", 3000));
        // The asserted texts pair 120 points with 12.00 SAR here, and 70 points with 7.00 SAR
        // after redeeming 50.
        assertNotNull(host.find("12.00 SAR"));

        host.tap("REDEEM POINTS");
        host.type("points_in_sar", "500");
        host.tap("REDEEM");
        // 500 is more than the 120 held, so an error dialog shows. OK dismisses it before the next
        // try.
        assertNotNull(host.texts(), host.waitFor("You do not have enough points.", 3000));
        host.tap("OK");
        host.type("points_in_sar", "50");
        host.tap("REDEEM");
        assertNotNull(host.texts(), host.waitFor("70", 3000));
        assertNotNull(host.find("7.00 SAR"));
        JsonObject redemption = backend.table("pos-redemptions").get(0).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals(50, redemption.get("points").getAsInt());
        // The redemption code comes from the backend row, so it is read there rather than fixed.
        assertTrue(host.texts(), host.texts().contains(redemption.get("code").getAsString()));
    }
}
