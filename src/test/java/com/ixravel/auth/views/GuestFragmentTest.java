package com.ixravel.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.StandInBackend;
import harness.DeviceGeocoder;
import harness.Host;

import com.ixravel.history.views.OrdersFragmentTest;
import com.ixravel.payment.views.PaymentActivity;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import storage.CustomerSession;

@RunWith(RobolectricTestRunner.class)
public class GuestFragmentTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
        // The position set by one test would otherwise still be in place for the next test in the
        // same process.
        locationclient.StandInLocationService.position = null;
    }

    @Test
    public void aGuestSignsInAtCheckoutWithNameNumberAndTheSmsCode() {
        Host host = OrdersFragmentTest.launched(backend);
        assertNotNull(host.texts(), host.waitFor("Chicken Burger", 5000));
        host.tapIn("Chicken Burger", R.id.item_add);
        host.tap("cart");
        host.tap("checkout");
        host.tap("SIGN IN AS GUEST");
        host.type("first_name", "Layla");
        host.type("phone_number", "0567654321");
        host.tap("guest");
        // The prompt shows the number typed as 0567654321 without its leading zero, and issuedCode
        // looks the code up under that same form.
        assertNotNull(host.texts(), host.waitFor("Enter the code sent to 567654321", 3000));

        host.type("code", backend.issuedCode("567654321"));
        host.tap("VERIFY");
        host.settle(3000);
        // Being logged in is not enough; the account type must also be guest.
        assertTrue(CustomerSession.getInstance().isLoggedIn());
        assertEquals("guest", CustomerSession.getInstance().getCustomer().getAttributes().getAccountType());
        // checkout goes on with the cart
        assertTrue(host.texts(), host.current() instanceof PaymentActivity);
        assertNotNull(host.texts(), host.find("Chicken Burger"));
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void theAddressAGuestPicksForDeliveryGoesToTheAccountSignedInToNext() {
        locationclient.StandInLocationService.setPosition(24.7136, 46.6753);
        Host host = OrdersFragmentTest.launched(backend);
        host.sideMenu();
        host.tap("nav_sign_in");
        host.tap("SIGN IN AS GUEST");
        host.type("first_name", "Layla");
        host.type("phone_number", "0567654321");
        host.tap("guest");
        host.type("code", backend.issuedCode("567654321"));
        host.tap("VERIFY");
        host.settle(2000);
        host.tap("card_order_type");
        host.tap("ADD NEW ADDRESS");
        // Granting location lets the picker use the position. place_confirm and then confirm save
        // the address, and tapping the address row selects it for delivery.
        host.answerPermission(true);
        host.tap("place_confirm");
        host.tap("confirm");
        host.settle(2000);
        host.tap("Olaya Street 5, Riyadh");

        OrdersFragmentTest.open(host, R.id.nav_account);
        host.tap("log_out");
        // After logging the guest out, a registered customer signs in. Her account must list her
        // own address plus the one chosen as a guest.
        host.signIn("sara@example.com", "secret123");
        OrdersFragmentTest.open(host, R.id.nav_account);
        assertNotNull(host.texts(), host.waitFor("King Fahd Road 12", 3000));
        assertNotNull(host.texts(), host.find("Olaya Street 5, Riyadh"));
    }
}
