/*
 * Checks that the filter dialog on the subscription plans screen cuts the plan list down to the
 * categories still switched on.
 */
package com.ixravel.subscription.subhome.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.history.views.OrdersFragmentTest;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;
import harness.Host;

@RunWith(RobolectricTestRunner.class)
public class SubHomeTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theFilterDialogNarrowsThePlanListToTheCategoriesLeftOn() {
        backend = Host.serve();
        Host host = OrdersFragmentTest.launched(backend);
        OrdersFragmentTest.open(host, R.id.nav_subscription_plans);
        assertNotNull(host.texts(), host.waitFor("Filter", 3000));
        RecyclerView plans = (RecyclerView) host.find("plans_list");
        // Four plans are listed before any filter is applied.
        assertEquals(4, plans.getAdapter().getItemCount());

        host.tap("Filter");
        assertNotNull(host.texts(), host.find("Show the following:"));
        // Tapping a category switches it off; with these two off, two plans remain.
        host.tap("Vegan Plans");
        host.tap("Gluten-free Plans");
        host.tap("APPLY");
        assertNull(host.texts(), host.find("Show the following:"));
        assertEquals(2, plans.getAdapter().getItemCount());
        // Both the adapter's count and the child views laid out are checked, so a list that was
        // not redrawn fails too.
        assertEquals(2, plans.getChildCount());
    }
}
