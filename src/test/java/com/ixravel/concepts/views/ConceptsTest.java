/*
 * Opens the concept chooser from the side menu, picks one and saves. The chosen key goes into
 * AppPreferences, the splash screen is started again with a concepts flag set to true, and the
 * chooser finishes.
 */
package com.ixravel.concepts.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.history.views.OrdersFragmentTest;
import com.ixravel.splash.SplashActivity;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ConceptsTest {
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
    public void pickingAConceptAndSavingStoresItsKeyAndRestartsTheSplash() {
        Host host = OrdersFragmentTest.launched(backend);
        host.sideMenu();
        host.tap("Change franchise");
        ConceptsActivity activity = (ConceptsActivity) host.current();
        RecyclerView stores = activity.findViewById(R.id.stores);
        // Four concepts are listed, and save stays disabled until one is picked.
        assertEquals(4, stores.getAdapter().getItemCount());
        assertFalse(activity.save.isEnabled());

        // The click on the second row's container is handled on the main looper, so the looper is
        // idled before save is checked.
        stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.save.isEnabled());
        activity.save.performClick();

        assertEquals("lorenzo-ae", AppPreferences.getInstance().getKey());
        // peekNextStartedActivity reads the intent the chooser started without running that
        // activity.
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("concepts", false));
        assertTrue(activity.isFinishing());
    }
}
