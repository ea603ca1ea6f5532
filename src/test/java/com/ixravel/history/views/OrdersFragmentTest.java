package com.ixravel.history.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixravel.main.NavigationActivity;
import com.lorenzo.android.R;

import backend.StandInBackend;
import harness.Host;
import com.ixravel.payment.CheckoutFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersFragmentTest {
    private StandInBackend backend;

    /** Starts the app and signs data.json's customer in through the sign-in screen. */
    public static Host signedIn(StandInBackend backend) {
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        host.signIn("sara@example.com", "secret123");
        return host;
    }

    /** Opens a destination of the navigation graph the way the app's entry points do. */
    public static void open(Host host, int destination) {
        host.open(new Intent(host.current(), NavigationActivity.class).putExtra("navigation", destination));
    }

    @Before
    public void start() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private String number(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.order_number)).getText().toString();
    }

    /** Places a cash pickup order of two Classic Burgers through checkout, as the customer does. */
    public static Host placedOrder(StandInBackend backend) {
        Host host = CheckoutFixture.toCheckout(backend);
        host.tap("cash_payment");
        host.tap("btn_place_order");
        host.settle(3000);
        return host;
    }

    @Test
    public void historyListsThePlacedAndPastOrdersAndSortTogglesTheirOrder() {
        Host host = placedOrder(backend);
        open(host, R.id.nav_orders);
        assertNotNull(host.texts(), host.waitFor("#3", 5000));
        assertNotNull(host.find("Newest to oldest"));
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("#3", number(list, 0));
        assertEquals("#2", number(list, 1));

        host.tap("sort_container");
        assertNotNull(host.texts(), host.waitFor("Oldest to newest", 2000));
        assertEquals("#1", number(list, 0));
        assertEquals("#3", number(list, 2));
    }
}
