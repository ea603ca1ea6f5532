package com.ixravel.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    }

    @Test
    public void aGuestSignsInWithNameNumberAndTheSmsCode() {
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        host.open(new Intent(context, AuthActivity.class).putExtra("checkout", true));
        host.tap("SIGN IN AS GUEST");
        host.settle(1000);
        host.type("first_name", "Layla");
        host.type("phone_number", "0567654321");
        host.tap("guest");
        assertNotNull(host.waitFor("Enter the code sent to 567654321", 3000));

        host.type("code", backend.issuedCode("567654321"));
        host.tap("VERIFY");
        host.settle(3000);
        assertTrue(CustomerSession.getInstance().isLoggedIn());
        assertEquals("guest", CustomerSession.getInstance().getCustomer().getAttributes().getAccountType());
        assertEquals(MainActivity.class, host.current().getClass());
    }
}
