/*
 * Exercises the country picker opened from the side menu. Choosing another country asks for
 * confirmation that the cart will be emptied, and yes stores that country's key and restarts at
 * the splash screen. One test recreates the activity while the dialog is up, to show the choice
 * survives. Another test checks that CLOSE returns to the home screen.
 */
package com.ixravel.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.history.views.OrdersFragmentTest;
import com.ixravel.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class CountriesTest {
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
    public void switchingToAnotherCountryAsksThenStoresItsKeyAndRestarts() {
        Host host = OrdersFragmentTest.launched(backend);
        host.sideMenu();
        host.tap("Change country");
        CountriesActivity activity = (CountriesActivity) host.current();
        // getFromMenu is true because the picker was opened from the side menu.
        assertTrue(activity.getFromMenu());

        host.tap("Lorenzo UAE");
        assertEquals("Your current items in the cart will be removed. Do you want to proceed switching to another store?",
                ((TextView) host.find("message")).getText().toString());
        // The button is clicked directly and the main looper is idled, so its handler has run
        // before the key is read.
        host.find("yes").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("lorenzo-ae", AppPreferences.getInstance().getKey());
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCountryPickedBeforeTheDeviceTurnsIsTheOneStored() {
        Host host = OrdersFragmentTest.launched(backend);
        host.sideMenu();
        host.tap("Change country");
        host.tap("Lorenzo UAE");
        // Recreating acts like a device rotation. The dialog and the picked country must still be
        // there, because yes afterwards must store that country's key.
        host.current().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        host.find("yes").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("lorenzo-ae", AppPreferences.getInstance().getKey());
    }

    @Test
    public void closeLeavesTheCountriesOpenedFromTheSideMenu() {
        Host host = OrdersFragmentTest.launched(backend);
        host.sideMenu();
        host.tap("Change country");
        CountriesActivity activity = (CountriesActivity) host.current();
        // When the picker was opened from the menu, CLOSE finishes it and leaves the home screen
        // underneath.
        host.tap("CLOSE");
        assertTrue(activity.isFinishing());
        assertTrue(host.current() instanceof com.ixravel.main.MainActivity);
    }
}
