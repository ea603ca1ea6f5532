/*
 * Checks the nutrition facts dialog opened from a plan's average calories label, and that a tap on
 * its container closes it. The dialog is fetched by its fragment tag nutrition_facts so its added
 * state can be asserted after the tap.
 */
package com.ixravel.subscription.subhome.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.history.views.OrdersFragmentTest;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NutritionFactsTest {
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
    public void aPlansAverageCaloriesShowTheNutritionFactsWhichCloseOnATapOutside() {
        Host host = OrdersFragmentTest.launched(backend);
        OrdersFragmentTest.open(host, R.id.nav_subscription_plans);
        assertNotNull(host.texts(), host.waitFor("3200 avg cal/meal", 3000));
        host.tap("3200 avg cal/meal");
        assertNotNull(host.texts(), host.find("Average daily nutrition facts"));
        assertNotNull(host.find("Total Carbs"));
        assertNotNull(host.find("Total Calories"));
        NutritionFactsDialogFragment dialog = (NutritionFactsDialogFragment)
                ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentByTag("nutrition_facts");

        // The container tap must remove the fragment (isAdded false), not only hide its title
        // text.
        host.tap("container");
        assertFalse(dialog.isAdded());
        assertNull(host.texts(), host.find("Average daily nutrition facts"));
    }
}
