package com.ixravel.auth.views;

import static org.junit.Assert.assertEquals;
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
public class RegisterTest {
    /**
     * The number typed as 0551234567 appears in this international form, with the leading zero
     * replaced by the +966 prefix.
     */
    public static final String MOBILE = "+966551234567";
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Opens the sign-in screen from the side menu and registers Omar; the verification dialog is shown. */
    public static Host registered(StandInBackend backend) {
        Host host = OrdersFragmentTest.launched(backend);
        OrdersFragmentTest.open(host, R.id.nav_sign_in);
        host.type("first_name", "Omar Haddad");
        host.type("phone_number", "0551234567");
        host.type("username", "omar@example.com");
        host.type("password", "omarpass1");
        host.tap("register");
        assertNotNull(host.texts(), host.waitFor("Enter the code sent to " + MOBILE, 3000));
        return host;
    }

    @Test
    public void aNewCustomerRegistersVerifiesTheCodeAndSeesTheAccount() {
        Host host = registered(backend);
        // The code is read back from the backend under MOBILE, the same form the prompt showed.
        host.type("code", backend.issuedCode(MOBILE));
        host.tap("VERIFY");
        host.settle(3000);
        assertTrue(CustomerSession.getInstance().isLoggedIn());
        assertEquals(MainActivity.class, host.current().getClass());

        OrdersFragmentTest.open(host, R.id.nav_account);
        assertNotNull(host.texts(), host.waitFor("Omar Haddad", 3000));
        // The account screen shows the stored number grouped in threes after the country code.
        assertNotNull(host.find("+966 551 234 567"));
        assertNotNull(host.find("omar@example.com"));
        // A new account shows 0.0 here. waitFor is used rather than find, so this value may arrive
        // later than the name.
        assertNotNull(host.waitFor("0.0", 3000));
    }
}
