package com.ixravel.browser;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.StandInBackend;
import harness.Host;

import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    public void aPdfFromTheBackendIsShownUnderItsTitle() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PDFViewActivity.class)
                .putExtra("title", "Nutrition guide").putExtra("url", backend.baseUrl() + "files/nutrition-guide.pdf");
        PDFViewActivity activity = Robolectric.buildActivity(PDFViewActivity.class, intent).setup().get();
        View pdf = activity.findViewById(R.id.pdfView);
        TextView page = null;
        for (int i = 0; i < 50 && page == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            page = find(pdf, "Nutrition guide\nMargherita pizza: 850 kcal");
        }
        assertNotNull(page);
        assertNotNull(find(pdf, "Allergens\nContains gluten and milk"));
        assertNotNull(find(activity.findViewById(R.id.toolbar), "Nutrition guide"));
        assertTrue(backend.requests().contains("GET /files/nutrition-guide.pdf"));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
