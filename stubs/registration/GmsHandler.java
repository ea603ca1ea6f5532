// Stand-in for GMS's GoogleApiManager (obfuscated library internal named by the tree): its handler runs a queued listener
// registration (message 8) against the client's connection to the location service.
package registration;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import app.services.MapServiceHolder;

public final class GmsHandler {
    public final AtomicInteger counter = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 8) {
            return false;
        }
        ListenerBinding binding = (ListenerBinding) message.obj;
        ListenerRegistration registration = binding.call.task.registration;
        ((MapServiceHolder) registration.builder.registerCall).dispatch(binding.client.connection(), binding.call.source);
        return true;
    });

    /** Nothing to prepare: the stand-in connection has no feature checks to attach to the task. */
    public void prepareTask(tasks.TaskSource source, int methodKey, fusedlocation.FusedLocationClient client) {
    }
}
