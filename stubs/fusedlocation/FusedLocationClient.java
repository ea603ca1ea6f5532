// Stand-in for the fused location provider client (obfuscated library internal named by the tree; its served form needs
// Google Play services): its API manager, its connection to the location service (a device service: the stand-in
// service in locationclient), and unregistration by listener key.
package fusedlocation;

import android.content.Context;

import f8.j_2;
import locationclient.CallbackTransport;
import locationclient.LocationClient;
import locationclient.StandInLocationService;
import registration.GmsHandler;
import tasks.Task;
import tasks.TaskSource;

public class FusedLocationClient {
    public final Context context;
    public final GmsHandler j = new GmsHandler();
    private final LocationClient connection = new LocationClient(new StandInLocationService());

    public FusedLocationClient(Context context) {
        this.context = context;
    }

    public LocationClient connection() {
        return connection;
    }

    /** Unregisters the listener under the key: its transport stops carrying fixes. */
    public Task<Object> b(j_2 key, int methodKey) {
        TaskSource source = new TaskSource();
        CallbackTransport transport;
        synchronized (connection.listeners) {
            transport = (CallbackTransport) connection.listeners.remove(key);
        }
        if (transport != null) {
            synchronized (transport.wrapper) {
                transport.wrapper.holder = null;
            }
        }
        source.setResult(transport != null);
        return source.task;
    }
}
