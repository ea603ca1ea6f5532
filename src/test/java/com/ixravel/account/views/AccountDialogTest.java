/*
 * Signs in and deletes the account through the edit screen's confirmation. It checks that the
 * backend's customers table is emptied and that the app returns to MainActivity, signed out.
 */
package com.ixravel.account.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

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
public class AccountDialogTest {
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
    public void deletingTheAccountConfirmsSignsOutAndGoesHome() {
        Host host = AccountTest.signedIn(backend);
        host.tap("EDIT");
        host.tap("DELETE ACCOUNT");
        host.tap("DELETE");
        assertNotNull(host.waitFor("Account deleted", 2000));
        // Deletion removes the only customer row in the table.
        assertEquals(0, backend.table("customers").size());

        // Settling for 3 seconds lets the app leave the account screen after the message.
        host.settle(3000);
        assertEquals(MainActivity.class, host.current().getClass());
        assertFalse(CustomerSession.getInstance().isLoggedIn());
    }
}
