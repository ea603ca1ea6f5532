/*
 * Checks that the promotions list shows only the offers the cart qualifies for, and that applying
 * one updates the cart's totals. Setup is the same as for the single-promotion page: backend
 * served in the test, onboarding flag committed, English set, then launch.
 */
package com.ixravel.promotions.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;
import harness.Host;


@RunWith(RobolectricTestRunner.class)
public class PromotionsFragmentTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void anEligiblePromotionAppliesToTheCartWithItsDiscount() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        assertNotNull(host.texts(), host.waitFor("Chicken Burger", 5000));
        // Three taps give quantity 3 and the 69.00 SAR asserted next, the base the discount is
        // taken from.
        for (int i = 0; i < 3; i++) {
            host.tapIn("Chicken Burger", R.id.item_add);
        }
        host.tap("cart");
        assertNotNull(host.texts(), host.waitFor("69.00 SAR", 5000));

        host.tap("View promotions");
        assertNotNull(host.texts(), host.waitFor("5 SAR off burgers", 5000));
        // At 69.00 the cart is over 60, so this offer is listed, while the two asserted absent are
        // not.
        assertNotNull(host.find("10% off orders over 60"));
        assertNull(host.find("Family deal"));
        assertNull(host.find("20% off drinks on delivery"));

        // Applies from the list row's apply control, without opening the detail page.
        host.tapIn("5 SAR off burgers", R.id.apply);
        assertNotNull(host.texts(), host.waitFor("BURGER5", 5000));
        assertEquals("- 5.00 SAR", ((TextView) host.find("discount")).getText().toString());
        // 64.00 = 69.00 - 5.00, and the quantity stays 3, so applying changes the price only.
        assertEquals("64.00 SAR", ((TextView) host.find("total")).getText().toString());
        assertEquals("3", ((TextView) host.row("Chicken Burger").findViewById(R.id.quantity)).getText().toString());
    }
}
