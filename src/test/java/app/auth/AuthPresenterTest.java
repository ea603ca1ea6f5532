package app.auth;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.auth.views.RegisterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.CustomerSession;

@RunWith(RobolectricTestRunner.class)
public class AuthPresenterTest {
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
    public void aWrongCodeIsRefusedAResentCodeVerifiesAndSignsIn() {
        Host host = RegisterTest.registered(backend);
        String first = backend.issuedCode(RegisterTest.MOBILE);
        // Picks whichever of 0000 or 1111 differs from the issued code, so the typed code is
        // always wrong.
        host.type("code", first.equals("0000") ? "1111" : "0000");
        host.tap("VERIFY");
        assertNotNull(host.waitFor("The code is invalid.", 3000));

        host.tap("Resend code");
        // Settling lets the resend request finish before the new code is read.
        host.settle(1000);
        String second = backend.issuedCode(RegisterTest.MOBILE);
        assertTrue(backend.requests().contains("POST /resendsms"));
        host.type("code", second);
        host.tap("VERIFY");
        host.settle(3000);
        assertTrue(CustomerSession.getInstance().isLoggedIn());
        // Signing in also leaves at least one row in the backend's devices table.
        assertNotEquals(0, backend.table("devices").size());
    }
}
