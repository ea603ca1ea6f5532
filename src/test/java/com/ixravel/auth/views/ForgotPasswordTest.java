/*
 * Checks the forgot-password dialog reached from the sign-in screen, once with a registered email
 * and once with an unknown one. The backend's answer is read from the text shown on screen. The
 * launch and menu helpers are shared with the orders test.
 */
package com.ixravel.auth.views;

import static org.junit.Assert.assertNotNull;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.history.views.OrdersFragmentTest;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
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
    public void theSignInScreenSendsAKnownEmailAndShowsTheRefusalOfAnUnknownOne() {
        Host host = OrdersFragmentTest.launched(backend);
        OrdersFragmentTest.open(host, R.id.nav_sign_in);
        host.type("login_username", "sara@example.com");
        host.tap("forgot_password");
        // SEND is tapped without typing in the dialog, so the known address must come from the
        // login field filled in just before.
        host.tap("SEND");
        // host.texts() is the failure message, so a timeout prints everything that was on screen.
        assertNotNull(host.texts(), host.waitFor("We sent you an email to reset your password", 3000));

        host.tap("OK");
        host.tap("forgot_password");
        // This time the dialog's own field is filled, and the refusal text is the backend's reply
        // for an address with no account.
        host.type("forgot_password_email", "nobody@example.com");
        host.tap("SEND");
        assertNotNull(host.texts(), host.waitFor("No account has this e-mail address.", 3000));
    }
}
