package com.ixravel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixravel.browser.CmsPageActivity;
import com.ixravel.browser.PDFViewActivity;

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
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        host = Host.launch(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void sideMenuListsTheCmsPagesAndFollowsTheSignIn() {
        host.sideMenu();
        assertNull(host.find("My account"));
        host.tap("About us");
        assertTrue(host.current() instanceof CmsPageActivity);
        assertNotNull(host.texts(), host.find("<p>Burgers grilled to order since 2010.</p>"));
        host.back();
        host.sideMenu();
        host.tap("Nutrition guide");
        assertTrue(host.current() instanceof PDFViewActivity);
        assertTrue(backend.requests().contains("GET /files/nutrition-guide.pdf"));
        host.back();

        host.signIn("sara@example.com", "secret123");
        host.sideMenu();
        assertNull(host.find("Sign in"));
        assertNotNull(host.find("Sara Ali"));
        host.tap("My orders");
        assertNotNull(host.texts(), host.waitFor("Newest to oldest", 5000));
        // The orders screen shows the bottom navigation; its tabs lead to the other top-level screens.
        assertEquals(View.VISIBLE, host.find("bottom_navigation").getVisibility());
        host.tap("Notifications");
        assertNotNull(host.texts(), host.waitFor("CLEAR", 5000));
    }

    @Test
    public void languageItemStartsTheAppOverInTheOtherLanguage() {
        host.sideMenu();
        host.tap("العربية");
        assertEquals("ar-sa", SessionStore.getInstance().getLanguage());
        assertTrue(host.current() instanceof MainActivity);
        assertNotNull(host.texts(), host.waitFor("برجر كلاسيك", 5000));
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.current().getWindow().getDecorView().getLayoutDirection());
        host.sideMenu();
        assertNotNull(host.find("English"));
    }
}
