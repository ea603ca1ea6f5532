/*
 * Walks one promotion's detail page with one Chicken Burger in the cart: avail the offer, see the
 * discount line, then remove it. The backend is created inside the test and stopped in stop(). The
 * onboarding flag and the language are set before Host.launch so the app starts past onboarding,
 * in English.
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
import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PromotionFragmentTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aPromotionsPageAvailsItForTheCartAndRemovesIt() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        // commit() writes synchronously, unlike apply(), so the flag is stored before launch reads
        // it.
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        assertNotNull(host.texts(), host.waitFor("Chicken Burger", 5000));
        // tapIn is given both the row text and the item_add id, so the add control of that item's
        // row is pressed.
        host.tapIn("Chicken Burger", R.id.item_add);
        host.tap("cart");
        host.tap("View promotions");
        assertNotNull(host.texts(), host.waitFor("5 SAR off burgers", 5000));

        host.tap("5 SAR off burgers");
        assertNotNull(host.texts(), host.find("With any burger in your cart"));
        assertNotNull(host.find("BURGER5"));
        host.tap("AVAIL OFFER");
        assertNotNull(host.texts(), host.waitFor("discount", 5000));
        // With one burger in the cart the discount reads 5.00 SAR, shown with a leading minus.
        assertEquals("- 5.00 SAR", ((TextView) host.find("discount")).getText().toString());

        host.tap("View promotions");
        assertNotNull(host.texts(), host.waitFor("5 SAR off burgers", 5000));
        host.tap("5 SAR off burgers");
        host.tap("REMOVE OFFER");
        // Removing must clear both the campaign and the applied campaign in preferences, not only
        // flip the button.
        assertNull(AppPreferences.getInstance().getCampaign());
        assertNull(AppPreferences.getInstance().getAppliedCampaign());
        assertNotNull(host.texts(), host.find("AVAIL OFFER"));
    }
}
