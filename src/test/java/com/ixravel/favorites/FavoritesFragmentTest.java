package com.ixravel.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixravel.main.NavigationActivity;
import com.lorenzo.android.R;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {
    private StandInBackend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signedInCustomersFavouritesLoadAndSearch() {
        backend = Host.serve();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        host.signIn("sara@example.com", "secret123");

        host.open(new Intent(context, NavigationActivity.class).putExtra("navigation", R.id.nav_favorites));
        assertNotNull(host.texts(), host.waitFor("Orange Juice", 5000));
        assertNotNull(host.find("Classic Burger"));
        assertEquals(2, ((RecyclerView) host.find("recycler_view")).getAdapter().getItemCount());

        host.type("search", "burger");
        assertNotNull(host.find("Classic Burger"));
        assertNull(host.find("Orange Juice"));

        host.tap("Classic Burger");
        assertNotNull(host.texts(), host.waitFor("Beef patty, cheese and our sauce", 5000));
    }
}
