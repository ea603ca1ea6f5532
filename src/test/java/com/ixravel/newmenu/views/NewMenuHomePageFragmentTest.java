/*
 * Checks the home page design end to end: each test starts from launchOnHomePage, then taps and
 * types through the Host and asserts on the texts it finds. launchOnHomePage edits the backend's
 * first application record, marks onboarding done and sets English, and only then launches, so the
 * app opens on that page. A fresh backend is served before each test and stopped after it.
 * PopularNowFragmentTest reuses launchOnHomePage for its own launch.
 */
package com.ixravel.newmenu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewMenuHomePageFragmentTest {
    private StandInBackend backend;
    private Host host;

    @Before
    public void start() {
        backend = Host.serve();
        // Every test begins with the host already on the home page, built against the backend
        // served just above.
        host = launchOnHomePage(backend);
    }

    /** Starts the app on the home page: the application's home-screen-design is "option-4", onboarding done, English. */
    public static Host launchOnHomePage(StandInBackend backend) {
        // The first application record gets the design attribute and is passed back through add
        // before Host.launch, so the app starts with that design; editing it after the launch
        // would come too late.
        JsonObject application = backend.table("applications").get(0).getAsJsonObject();
        application.getAsJsonObject("attributes").addProperty("home-screen-design", "option-4");
        backend.add("applications", application);
        Context context = ApplicationProvider.getApplicationContext();
        // commit() writes the Onboarding flag synchronously, so it is stored before the launch
        // reads it; without the flag a first start opens on the onboarding slides, as
        // OnboardingTest checks.
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        return Host.launch(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void homePageShowsTheBackendsSectionsAndOpensAnItem() {
        // The host's visible texts are the assertion message, so a timeout reports what the screen
        // showed instead of just null.
        assertNotNull(host.texts(), host.waitFor("Popular now", 5000));
        String texts = host.texts();
        for (String shown : new String[]{"Welcome 20% off", "Classic Burger", "View menu"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }

        host.tap("search_button");
        host.type("search_input", "juice");
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 3000));
        host.tap("search_close");
        // Closing search must drop the result row, so find returns null for it.
        assertNull(host.find("Orange Juice"));

        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Beef patty, cheese and our sauce", 5000));
        host.back();
        host.tap("View menu");
        // The home page's View menu leads to the full menu, which shows the Sides category.
        assertNotNull(host.texts(), host.waitFor("Sides", 5000));
    }

    @Test
    public void aCategoryOfTheHomePageOpensTheMenuOnIt() {
        assertNotNull(host.texts(), host.waitFor("Drinks", 5000));
        host.tap("Drinks");
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 5000));
        // Drinks must open the menu with the tab at index 2, the third tab, selected.
        assertEquals(2, ((TabLayout) host.find("tabs_layout")).getSelectedTabPosition());
    }

    @Test
    public void ordersAskForASignInThenOpen() {
        assertNotNull(host.texts(), host.waitFor("My orders", 5000));
        host.tap("My orders");
        assertNotNull(host.texts(), host.waitFor("login_username", 3000));
        host.type("login_username", "sara@example.com");
        host.type("login_password", "secret123");
        host.tap("sign_in");
        // Gives the sign-in request time to finish before the orders screen is awaited.
        host.settle(2000);
        assertNotNull(host.texts(), host.waitFor("Newest to oldest", 5000));

        // Back from the orders list returns to the home page, which now also shows the signed-in
        // sections.
        host.back();
        assertNotNull(host.texts(), host.waitFor("Recently ordered", 5000));
        assertNotNull(host.texts(), host.waitFor("Favorites", 3000));
    }
}
