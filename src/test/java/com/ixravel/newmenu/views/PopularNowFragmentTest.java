package com.ixravel.newmenu.views;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopularNowFragmentTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void homePagePopularSeeAllOpensTheGridAndAnItem() {
        backend = Host.serve();
        JsonObject application = backend.table("applications").get(0).getAsJsonObject();
        application.getAsJsonObject("attributes").addProperty("home-screen-design", "option-4");
        backend.add("applications", application);
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        assertNotNull(host.texts(), host.waitFor("Popular now", 5000));

        host.tap("Popular now");
        assertNotNull(host.texts(), host.waitFor("itemsList", 3000));
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 3000));
        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Beef patty, cheese and our sauce", 5000));
    }
}
