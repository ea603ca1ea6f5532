package connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import app.network2.NetworkStatusLiveData;
import backend.StandInBackend;
import harness.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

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
        Host host = Host.launch(backend);
        FragmentActivity activity = (FragmentActivity) host.current();
        FragmentManager fragments = activity.getSupportFragmentManager();
        boolean[] lost = {false};
        // What the host screen does with the connection state: a banner when it goes, another when it comes back.
        new NetworkStatusLiveData(activity).observe(activity, connected -> {
            if (connected && !lost[0]) {
                return;
            }
            lost[0] = !connected;
            NetworkConnectivityDialog old = (NetworkConnectivityDialog) fragments.findFragmentByTag("network");
            if (old != null) {
                old.dismissAllowingStateLoss();
            }
            NetworkConnectivityDialog banner = new NetworkConnectivityDialog();
            Bundle args = new Bundle();
            args.putBoolean("isConnected", connected);
            banner.setArguments(args);
            banner.show(fragments, "network");
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.find("No network connection"));

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(1);
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        host.settle(300);
        assertNotNull(host.find("No network connection"));

        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        host.settle(300);
        assertNull(host.find("No network connection"));
        assertNotNull(host.find("Connection Restored"));
    }
}
