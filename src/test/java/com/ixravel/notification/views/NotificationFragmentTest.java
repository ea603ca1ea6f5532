/*
 * Signs in through OrdersFragmentTest.signedIn, opens the notifications screen from navigation,
 * taps the first row with a raw down and up touch pair, and checks the detail screen and the
 * backend. Once the detail shows, the list view must be gone, and notification 12 in the backend's
 * table must carry a read-at attribute.
 */
package com.ixravel.notification.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import backend.StandInBackend;
import harness.Host;

import com.google.gson.JsonElement;
import com.ixravel.history.views.OrdersFragmentTest;
import androidx.recyclerview.widget.RecyclerView;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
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
    public void aNotificationOpensWithItsTextsDateAndImageAndIsMarkedRead() {
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_notifications);
        assertNotNull(host.texts(), host.waitFor("Offer 12", 5000));
        RecyclerView list = (RecyclerView) host.find("rvNotif");
        // Child 0 is the topmost laid-out row; the touch lands at x 50 and 20 px below that row's
        // top, inside it.
        View row = list.getChildAt(0);
        // A DOWN then an UP at the same point, dispatched straight to the list, acts as a tap on
        // that row.
        NotificationsFragmentTest.touch(list, MotionEvent.ACTION_DOWN, 50, row.getTop() + 20);
        NotificationsFragmentTest.touch(list, MotionEvent.ACTION_UP, 50, row.getTop() + 20);
        // The detail screen shows the notification's date with the month's name and a 12-hour
        // time.
        assertNotNull(host.texts(), host.waitFor("March 12, 2026 10:00 AM", 5000));
        assertNull(host.find("rvNotif"));
        assertNotNull(host.find("Message of offer 12"));
        assertNotNull(host.find("Offer 12"));
        assertEquals(View.VISIBLE, host.find("image").getVisibility());
        // Only the record with id 12 is checked; the other notifications are not asserted on.
        for (JsonElement n : backend.table("notifications")) {
            if (n.getAsJsonObject().get("id").getAsString().equals("12")) {
                assertTrue(n.getAsJsonObject().getAsJsonObject("attributes").has("read-at"));
            }
        }
    }
}
