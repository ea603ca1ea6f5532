/*
 * Launches with no onboarding flag set and walks through the slides with Continue, then checks
 * that AppPreferences records onboarding as complete and that the current activity has become
 * MainActivity. A backend is served before each test and stopped after it.
 */
package com.ixravel.onboarding.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ixravel.main.MainActivity;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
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
    public void firstStartShowsTheSlidesThenStoresTheFlagAndOpensHome() {
        Host.language("en-us");
        Host host = Host.launch(backend);
        // Without the Onboarding flag the launch lands on OnboardingActivity first.
        assertEquals(OnboardingActivity.class, host.current().getClass());
        assertNotNull(host.waitFor("Explore our menu", 2000));

        host.tap("Continue");
        assertNotNull(host.waitFor("Get status updates", 2000));
        host.tap("Continue");

        // The second Continue both stores the flag and moves on to MainActivity.
        assertTrue(AppPreferences.getInstance().isOnboardingComplete());
        assertEquals(MainActivity.class, host.current().getClass());
    }
}
