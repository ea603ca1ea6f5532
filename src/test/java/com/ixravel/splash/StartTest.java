/*
 * Checks that a launch with onboarding already done lands on MainActivity and shows the home
 * content. The backend is started before each test and stopped after it.
 */
package com.ixravel.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.test.core.app.ApplicationProvider;

import android.content.Context;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ixravel.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void launcherRoutesThroughTheGatewayToTheHomeScreen() {
        Context context = ApplicationProvider.getApplicationContext();
        // Committed synchronously before launch so the launcher sees onboarding as done.
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();

        Host.language("en-us");
        Host host = Host.launch(backend);

        // An exact class match, so a subclass or any other screen left on top fails.
        assertEquals(MainActivity.class, host.current().getClass());
        assertNotNull(host.waitFor("Burger House", 3000));
    }
}
