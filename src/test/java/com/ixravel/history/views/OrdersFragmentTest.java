/*
 * Holds the fixtures other screen tests call (launched, signedIn, open and placedOrder) along with
 * the history list test. They build on one another: signedIn starts from launched, and placedOrder
 * goes through CheckoutFixture. A change to any of them therefore reaches every test that uses it.
 * The phone-size qualifier applies to this class's own test.
 */
package com.ixravel.history.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.ixravel.main.MainActivity;
import com.lorenzo.android.R;

import backend.StandInBackend;
import harness.Host;
import com.ixravel.payment.CheckoutFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class OrdersFragmentTest {
    private StandInBackend backend;

    /** Starts the app in English, past onboarding, on the home screen. */
    public static Host launched(StandInBackend backend) {
        Context context = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, so the onboarding flag is stored before the app is launched
        // two lines below.
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        return Host.launch(backend);
    }

    /** Starts the app and signs data.json's customer in through the sign-in screen. */
    public static Host signedIn(StandInBackend backend) {
        Host host = launched(backend);
        host.signIn("sara@example.com", "secret123");
        return host;
    }

    /** Opens a destination of the navigation graph from the home screen's side menu, by its item's text. */
    public static void open(Host host, int destination) {
        // Steps back at most five times until MainActivity is current. A deeper stack leaves the
        // side menu opened on whatever screen is current then.
        for (int i = 0; i < 5 && !(host.current() instanceof MainActivity); i++) {
            host.back();
        }
        host.sideMenu();
        // The item's title is looked up from the menu by its id, so the tap works in whichever
        // language the app shows.
        host.tap(((NavigationView) host.current().findViewById(R.id.nav_view)).getMenu().findItem(destination).getTitle().toString());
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
        // getChildAt indexes only laid-out rows, so row counts from the first row on screen. The
        // class's phone-size qualifier keeps all three orders laid out.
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
        // The newly placed #3 plus the customer's two earlier orders in the backend data.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("#3", number(list, 0));
        assertEquals("#2", number(list, 1));

        host.tap("sort_container");
        assertNotNull(host.texts(), host.waitFor("Oldest to newest", 2000));
        // After the toggle the list runs oldest first, so #1 leads and #3 is last at index 2.
        assertEquals("#1", number(list, 0));
        assertEquals("#3", number(list, 2));
    }
}
