/*
 * Checks the no-network banner. It appears when the host reports the network lost. When the
 * network returns, it gives way to a Connection Restored message that goes away after the clock
 * moves on.
 */
package connectivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkConnectivityTest {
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
    public void losingAndRegainingTheNetworkShowsTheBanner() {
        ApplicationProvider.getApplicationContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("Onboarding", true).commit();
        Host.language("en-us");
        Host host = Host.launch(backend);
        // No banner shows right after launch.
        assertNull(host.find("No network connection"));

        host.network(false);
        assertNotNull(host.find("No network connection"));

        host.network(true);
        assertNull(host.find("No network connection"));
        assertNotNull(host.find("Connection Restored"));
        // 3500 ms of settled time must be enough for the restored message to clear.
        host.settle(3500);
        assertNull(host.find("Connection Restored"));
    }
}
