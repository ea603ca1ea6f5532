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

import com.ixravel.splash.SplashActivity;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        ConceptsActivity activity = Robolectric.buildActivity(ConceptsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stores = activity.findViewById(R.id.stores);
        assertEquals(4, stores.getAdapter().getItemCount());
        assertFalse(activity.save.isEnabled());

        stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.save.isEnabled());
        activity.save.performClick();

        assertEquals("lorenzo-ae", AppPreferences.getInstance().getKey());
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("concepts", false));
        assertTrue(activity.isFinishing());
    }
}
