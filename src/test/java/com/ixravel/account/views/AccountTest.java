package com.ixravel.account.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.StandInBackend;
import harness.Host;
import com.ixravel.history.views.OrdersFragmentTest;

import com.ixravel.main.MainActivity;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.CustomerSession;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Signs in and opens the account from the side menu. */
    public static Host signedIn(StandInBackend backend) {
        // Starts from the signed-in main screen that OrdersFragmentTest sets up, then opens the
        // account item from the side menu.
        Host host = OrdersFragmentTest.signedIn(backend);
        OrdersFragmentTest.open(host, R.id.nav_account);
        return host;
    }

    @Test
    public void showsTheProfileCardsAddressesAndPointsThenLogsOut() {
        Host host = signedIn(backend);
        assertEquals(AccountActivity.class, host.current().getClass());
        // Profile data loads asynchronously, hence waitFor before the plain find calls.
        assertNotNull(host.waitFor("Sara Ali", 3000));
        assertNotNull(host.find("+966 500 000 001"));
        assertNotNull(host.find("sara@example.com"));
        // The points value is waited for in its own right before the card and address checks.
        assertNotNull(host.waitFor("120.0", 3000));
        assertNotNull(host.find("VISA \u2022\u2022\u2022\u2022 4242"));
        assertNotNull(host.find("King Fahd Road 12"));

        host.tap("LOG OUT");
        // Logging out clears CustomerSession and lands on MainActivity.
        assertFalse(CustomerSession.getInstance().isLoggedIn());
        assertTrue(host.current() instanceof MainActivity);
    }
}
