/*
 * Checks the first step of a pre-made plan. PICK BRANCH does nothing until a duration is chosen.
 * Once one is chosen it opens PickupBranchActivity, and the branch confirmed there shows on the
 * same step screen.
 */
package com.ixravel.subscription.premade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.history.views.OrdersFragmentTest;
import com.ixravel.subscription.branch.PickupBranchActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreMadeStep1Test {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aPickedPlanGoesOnToItsOptionsAndThePickupBranchWhichIsShown() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        OrdersFragmentTest.open(host, R.id.nav_subscription_plans);
        host.tap("Keto Breakfast and Lunch Plan Lite (40 meals)");
        PreMadeStep1Activity step = (PreMadeStep1Activity) host.current();
        assertNotNull(host.texts(), host.find("10 days"));

        host.tap("PICK BRANCH");
        // With no duration selected, the tap leaves this screen in place.
        assertEquals(PreMadeStep1Activity.class, host.current().getClass());
        host.tap("20 days");
        // 20 days is at index 2 of the options adapter.
        assertEquals(2, step.adapter.selectedPosition);
        host.tap("PICK BRANCH");
        assertEquals(PickupBranchActivity.class, host.current().getClass());
        host.row("Downtown").performClick();
        host.settle(1000);
        host.tap("confirm");
        // The same activity instance is back on top, so the branch returns to it rather than to a
        // new screen.
        assertEquals(step, host.current());
        assertNotNull(host.texts(), host.find("PICK UP FROM: Downtown"));
    }
}
