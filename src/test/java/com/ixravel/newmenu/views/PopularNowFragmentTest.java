/*
 * Checks that tapping the home page's Popular now section opens a grid of items and that an item
 * in it opens its details. The backend is served inside the test, handed to
 * NewMenuHomePageFragmentTest.launchOnHomePage for the launch, and stopped after the test.
 */
package com.ixravel.newmenu.views;

import static org.junit.Assert.assertNotNull;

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
        Host host = NewMenuHomePageFragmentTest.launchOnHomePage(backend);
        assertNotNull(host.texts(), host.waitFor("Popular now", 5000));

        host.tap("Popular now");
        // The grid's list view must appear before its first item is awaited.
        assertNotNull(host.texts(), host.waitFor("itemsList", 3000));
        assertNotNull(host.texts(), host.waitFor("Classic Burger", 3000));
        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Beef patty, cheese and our sauce", 5000));
    }
}
