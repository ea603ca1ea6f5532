/*
 * Signs in, opens the change-password screen and submits three times. A wrong current password and
 * a too-short new one are each refused with a message. The right current password with a valid new
 * one is then saved in the backend.
 */
package com.ixravel.account.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Types the same value into the new and confirm fields, so only the current-password and
     * length rules are exercised.
     */
    private void submit(Host host, String current, String password) {
        host.type("current_password", current);
        host.type("new_password", password);
        host.type("confirm_new_password", password);
        host.tap("confirm");
    }

    @Test
    public void aWrongCurrentOrShortNewPasswordIsRefusedAndARightOneIsChanged() {
        Host host = AccountTest.signedIn(backend);
        host.tap("CHANGE PASSWORD");
        assertEquals(ChangePasswordActivity.class, host.current().getClass());

        submit(host, "not-my-password", "newsecret1");
        assertNotNull(host.waitFor("The current password is incorrect.", 3000));

        submit(host, "secret123", "short");
        // The five-character password fails the 8-character minimum.
        assertNotNull(host.waitFor("The password must be at least 8 characters", 1000));

        submit(host, "secret123", "newsecret1");
        // Settling lets the update finish before the toast and the return to AccountActivity are
        // checked.
        host.settle(2000);
        assertEquals("Password updated", ShadowToast.getTextOfLatestToast());
        assertEquals(AccountActivity.class, host.current().getClass());
        // The backend's first customer row now holds the new password.
        assertEquals("newsecret1", backend.table("customers").get(0).getAsJsonObject().get("password").getAsString());
    }
}
