package com.ixravel.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
public class PdfViewTest {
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
    public void aPdfFromTheBackendIsShownUnderItsTitle() {
        Host host = OrdersFragmentTest.launched(backend);
        host.sideMenu();
        host.tap("Nutrition guide");
        assertTrue(host.current() instanceof PDFViewActivity);
        // Each page appears as one text, with the heading and its line joined by a newline.
        // waitFor allows time for the download to finish.
        assertNotNull(host.texts(), host.waitFor("Nutrition guide\nMargherita pizza: 850 kcal", 5000));
        assertNotNull(host.find("Allergens\nContains gluten and milk"));
        assertEquals("Nutrition guide", ((TextView) host.find("title")).getText().toString());
        // The request log shows the file was fetched from the backend rather than bundled with the
        // app.
        assertTrue(backend.requests().contains("GET /files/nutrition-guide.pdf"));
    }
}
