package com.ixravel.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.history.views.OrdersFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CmsPageTest {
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
    public void aCmsPageFromTheBackendShowsItsTitleAndBody() {
        Host host = OrdersFragmentTest.launched(backend);
        host.sideMenu();
        host.tap("About us");
        assertTrue(host.current() instanceof CmsPageActivity);
        // title and tvContent are looked up by view id name. The body string is the backend's page
        // content, not an app resource, so the text must have come from the server.
        assertEquals("About us", ((TextView) host.find("title")).getText().toString());
        assertEquals("Burgers grilled to order since 2010.", ((TextView) host.find("tvContent")).getText().toString());
    }
}
