package coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import backend.StandInBackend;
import harness.Host;
import com.ixravel.history.views.OrdersFragmentTest;

import com.ixravel.main.MainActivity;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DigitalCouponsTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void redeemingACampaignGivesTheCustomerACoupon() {
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_digital_coupons);
        MainActivity main = (MainActivity) host.current();

        // waitFor runs the app in 200 ms steps for up to 3000 ms and returns null if the text
        // never shows, so the assertion fails instead of the tap below.
        assertNotNull(host.waitFor("Welcome 20% off", 3000));
        host.tap("Welcome 20% off");
        host.tap("REDEEM");
        // Lets the redeem request reach the backend and its reply reach the screen before the
        // table is read.
        host.settle(1500);
        assertEquals(1, backend.table("digital-coupons").size());
        String code = backend.table("digital-coupons").get(0).getAsJsonObject().getAsJsonObject("attributes").get("code").getAsString();
        assertTrue(code.startsWith("WELCOME-"));
        // main was taken before the taps, so this assumes the code is shown on that same activity.
        assertEquals(code, ((TextView) main.findViewById(R.id.coupon_code)).getText().toString());
    }
}
