/*
 * Checks the side menu both signed out and signed in, the bottom navigation, and the language
 * switch. start launches the app signed out in English before each test, so every test begins on
 * the home screen as a guest.
 */
package com.ixravel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixravel.history.views.OrdersFragmentTest;

import api.SessionStore;
import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class MainActivityTest {
    private StandInBackend backend;
    private Host host;

    @Before
    public void start() {
        backend = Host.serve();
        host = OrdersFragmentTest.launched(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void sideMenuListsTheCmsPagesAndFollowsTheSignIn() {
        // The CMS pages' own tests open them (CmsPageTest, PdfViewTest).
        host.sideMenu();
        // A guest's menu has no account entry but still lists the CMS pages.
        assertNull(host.find("My account"));
        assertNotNull(host.texts(), host.find("About us"));
        assertNotNull(host.find("Nutrition guide"));

        host.signIn("sara@example.com", "secret123");
        host.sideMenu();
        // After signing in, the sign-in entry is gone and the customer's name shows in its place.
        assertNull(host.find("Sign in"));
        assertNotNull(host.find("Sara Ali"));
        host.tap("My orders");
        assertNotNull(host.texts(), host.waitFor("Newest to oldest", 5000));
        // The orders screen shows the bottom navigation; its tabs lead to the other top-level screens.
        assertEquals(View.VISIBLE, host.find("bottom_navigation").getVisibility());
        // The Notifications tab is recognised by its CLEAR action.
        host.tap("Notifications");
        assertNotNull(host.texts(), host.waitFor("CLEAR", 5000));
    }

    @Test
    public void languageItemStartsTheAppOverInTheOtherLanguage() {
        host.sideMenu();
        host.tap("العربية");
        // The Arabic item stores "ar-sa" and restarts into MainActivity. The menu then reloads
        // with an item's Arabic name and a right-to-left layout, and the side menu offers English.
        assertEquals("ar-sa", SessionStore.getInstance().getLanguage());
        assertTrue(host.current() instanceof MainActivity);
        assertNotNull(host.texts(), host.waitFor("برجر كلاسيك", 5000));
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.current().getWindow().getDecorView().getLayoutDirection());
        host.sideMenu();
        assertNotNull(host.find("English"));
    }
}
