/*
 * Checks that launching with a category link opens the menu on that category's tab and clears the
 * stored link once it is handled.
 */
package com.ixravel.newmenu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import backend.StandInBackend;
import harness.Host;
import session.SessionHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w411dp-h800dp")
    public void theAppOpenedWithACategoryLinkShowsThatCategory() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        // Category 3 is expected on tab position 2, the third tab counting from zero. Orange Juice
        // showing marks it loaded.
        Host host = Host.launch(backend, Uri.parse("lorenzo://categories/3"));
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 5000));
        host.settle(1000);
        assertEquals(2, ((TabLayout) host.find("tabs_layout")).getSelectedTabPosition());
        // Asserts that the stored link is emptied after use.
        assertEquals("", SessionHolder.sDeepLink);
    }
}
