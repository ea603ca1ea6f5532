package com.ixravel.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.splash.SplashActivity;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CountriesActivity.class).putExtra("fromMenu", true);
        CountriesActivity activity = Robolectric.buildActivity(CountriesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFromMenu());

        TextView uae = findText(activity.findViewById(R.id.fragment_container_view), "Lorenzo UAE");
        assertNotNull(uae);
        uae.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your current items in the cart will be removed. Do you want to proceed switching to another store?",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("lorenzo-ae", AppPreferences.getInstance().getKey());
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static TextView findText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
