package com.ixravel.notification.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.StandInBackend;
import harness.Host;

import com.google.gson.JsonElement;
import com.ixravel.history.views.OrdersFragmentTest;
import com.ixravel.main.NavigationActivity;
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
        host.open(new Intent(host.current(), NavigationActivity.class).putExtra("navigation", R.id.nav_notification).putExtra("idNotification", "12"));
        assertNotNull(host.texts(), host.waitFor("Offer 12", 5000));
        assertNotNull(host.find("Message of offer 12"));
        assertNotNull(host.texts(), host.find("March 12, 2026 10:00 AM"));
        assertEquals(View.VISIBLE, host.find("image").getVisibility());
        for (JsonElement n : backend.table("notifications")) {
            if (n.getAsJsonObject().get("id").getAsString().equals("12")) {
                assertTrue(n.getAsJsonObject().getAsJsonObject("attributes").has("read-at"));
            }
        }
    }
}
