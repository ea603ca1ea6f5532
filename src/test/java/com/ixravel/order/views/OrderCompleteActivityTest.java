package com.ixravel.order.views;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixravel.main.MainActivity;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderCompleteActivityTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void thankYouScreenLeadsBackToTheMenu() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);

        host.open(new Intent(context, OrderCompleteActivity.class));
        assertNotNull(host.texts(), host.waitFor("Your order is complete. Thank you!", 2000));
        assertNotNull(host.find("ORDER STATUS"));
        host.tap("ORDER AGAIN");
        assertTrue(String.valueOf(host.current()), host.current() instanceof MainActivity);
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 5000));
    }
}
