package com.ixravel.history.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.lorenzo.android.R;

import api.SessionStore;
import backend.StandInBackend;
import harness.Host;
import storage.CustomerSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersFragmentTest {
    private StandInBackend backend;
    private Host host;

    /** Starts the app and signs in data.json's customer the way sign-in leaves it: token and customer stored. */
    static Host signedIn(StandInBackend backend) {
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        SessionStore.getInstance().saveToken("token-customer-1");
        CustomerSession.getInstance().setCustomer(new Gson().fromJson("{\"id\": \"1\", \"attributes\": {\"first-name\": \"Sara\"}}", Customer.class));
        return host;
    }

    /** Opens a destination of the navigation graph the way the app's entry points do. */
    static void open(Host host, int destination) {
        host.current().startActivity(new Intent(host.current(), NavigationActivity.class).putExtra("navigation", destination));
        host.settle(1000);
    }

    @Before
    public void start() {
        backend = Host.serve();
        host = signedIn(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private String number(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.order_number)).getText().toString();
    }

    @Test
    public void historyListsTheCustomersOrdersAndSortTogglesTheirOrder() {
        open(host, R.id.nav_orders);
        assertNotNull(host.texts(), host.waitFor("#1003", 5000));
        assertNotNull(host.find("Newest to oldest"));
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("#1003", number(list, 0));
        assertEquals("#1004", number(list, 1));

        host.tap("sort_container");
        assertNotNull(host.texts(), host.waitFor("Oldest to newest", 2000));
        assertEquals("#1001", number(list, 0));
        assertEquals("#1002", number(list, 1));
    }
}
