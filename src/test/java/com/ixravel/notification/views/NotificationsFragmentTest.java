/*
 * Exercises the notifications list: loading its second page, deleting a row by swipe, clearing
 * all, and opening the list right after the orders screen. touch builds MotionEvents with the
 * current uptime and dispatches them to a RecyclerView; NotificationFragmentTest also uses it.
 * Assertions cover the screen, the backend's log of requests and its notifications table.
 */
package com.ixravel.notification.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
public class NotificationsFragmentTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Sends one MotionEvent of the given action at (x, y) in list coordinates, with down time and
     * event time both now and meta state 0; recycle() returns the event to the pool after
     * dispatch, so it must not be reused.
     */
    static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theListPagesDeletesASwipedRowAndClearsAll() {
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_notifications);
        assertNotNull(host.texts(), host.waitFor("Offer 12", 5000));
        RecyclerView list = (RecyclerView) host.find("rvNotif");
        // Scrolling to position 9 brings the list near its end, which must lead to the page 2
        // request checked below; the loop then waits up to 50 × 200 ms for the count to reach 12
        // and leaves as soon as it does.
        list.scrollToPosition(9);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 12; i++) {
            host.settle(200);
        }
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(backend.requests().contains("GET /notifications?page=2"));

        list.scrollToPosition(0);
        host.settle(500);
        View row = list.getChildAt(0);
        // y is the vertical middle of the first row, and right is 10 px in from the list's right
        // edge, where the swipe starts.
        float y = row.getTop() + row.getHeight() / 2f, right = list.getWidth() - 10;
        // DOWN at the right, two MOVEs leftward to x 10 and an UP form a left swipe across the
        // row; the following DOWN and UP tap that same right-hand point, after which the deletion
        // message is awaited.
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 150, y);
        touch(list, MotionEvent.ACTION_MOVE, 10, y);
        touch(list, MotionEvent.ACTION_UP, 10, y);
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        touch(list, MotionEvent.ACTION_UP, right, y);
        assertNotNull(host.texts(), host.waitFor("Notification Deleted", 3000));
        // Waits at most 15 × 200 ms, 3 s in all, for the row to go.
        for (int i = 0; i < 15 && host.find("Offer 12") != null; i++) {
            host.settle(200); // the row leaves with the list's remove animation
        }
        assertNull(host.find("Offer 12"));
        // The deletion must reach the backend as a request for notification 12.
        assertTrue(backend.requests().contains("DELETE /notifications/12"));

        host.tap("CLEAR");
        host.tap("YES, CLEAR");
        assertNotNull(host.texts(), host.waitFor("No notifications", 3000));
        // Clearing must empty the backend's table, not just the screen.
        assertEquals(0, backend.table("notifications").size());
    }

    @Test
    public void theListAfterTheOrdersScreenShowsNoError() {
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_orders);
        assertNotNull(host.texts(), host.waitFor("#2", 5000));
        // The backend holds the page's request until the orders screen has gone and cancelled the calls in flight.
        synchronized (backend) {
            // The tap is made inside the block, so the backend's lock is held from before the
            // request starts until the tap returns.
            host.tap("nav_notifications");
        }
        assertNotNull(host.texts(), host.waitFor("Offer 12", 5000));
        // No error text may show, with all visible texts as the assertion message.
        assertNull(host.texts(), host.find("An error occurred"));
    }
}
