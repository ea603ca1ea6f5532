package com.ixravel.subscription.subhome.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;
import harness.Host;

@RunWith(RobolectricTestRunner.class)
public class SubHomeTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theFilterDialogNarrowsThePlanListToTheCategoriesLeftOn() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        host.open(new Intent(context, SubHomeActivity.class));
        RecyclerView plans = (RecyclerView) host.find("plans_list");
        assertEquals(4, plans.getAdapter().getItemCount());

        host.tap("Filter");
        assertNotNull(host.texts(), host.find("Show the following:"));
        host.tap("Vegan Plans");
        host.tap("Gluten-free Plans");
        host.tap("APPLY");
        assertNull(host.texts(), host.find("Show the following:"));
        assertEquals(2, plans.getAdapter().getItemCount());
        assertEquals(2, plans.getChildCount());
    }
}
