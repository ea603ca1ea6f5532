/*
 * Checks how AmountTextView lays out an amount for two concepts. The number is formatted with
 * grouping and two decimals in the middle view, and the currency code goes either after it or
 * before it. The concept key stored in AppPreferences decides which side, so the second view is
 * built after the key changes.
 */
package com.ixravel.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import api.SessionStore;
import backend.StandInBackend;
import harness.Host;

import com.lorenzo.android.R;

import java.util.Locale;

import money.Amount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AmountTextViewTest {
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
    public void anAmountIsShownInTheConceptsCurrency() {
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host host = Host.launch(backend);
        // The language is saved after launch but before the views are made, so their formatting
        // uses English.
        SessionStore.getInstance().saveLanguage("en-us");

        AmountTextView sar = new AmountTextView(host.current(), null);
        sar.setAmount(new Amount(1234.5, "SAR", Locale.ENGLISH));
        // 1234.5 is shown as 1,234.50, with the currency after the number.
        assertEquals("1,234.50", text(sar, R.id.midText));
        assertEquals("SAR", text(sar, R.id.endText));
        assertEquals(View.GONE, sar.findViewById(R.id.startText).getVisibility());

        // Switching the key before creating the next view moves the currency to the start.
        AppPreferences.getInstance().setKey("lorenzo-ae");
        AmountTextView aed = new AmountTextView(host.current(), null);
        aed.setAmount(new Amount(20, "AED", Locale.ENGLISH));
        // 20 is padded to 20.00, and AED fills the start slot while the end slot is gone.
        assertEquals("20.00", text(aed, R.id.midText));
        assertEquals("AED", text(aed, R.id.startText));
        assertTrue(aed.findViewById(R.id.endText).getVisibility() == View.GONE);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
