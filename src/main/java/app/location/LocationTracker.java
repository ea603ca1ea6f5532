/*
 * Tracks the device location with the fused location client and passes each fix to a
 * caller-supplied callback. startUpdates builds the update request and a LocationHolder around
 * this tracker, then queues a listener registration on the client's handler. stopUpdates builds
 * its removal key from that stored holder, so it relies on startUpdates having stored one first.
 * Fixes reach onLocationChanged and go to the callback field, which callers assign directly.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.crypto.tink.internal.w_2;

import registration.ListenerBinding;
import registration.ListenerRegistration;
import registration.ListenerTask;
import registration.RegistrationBuilder;
import registration.TaskWrapper;
import registration.GmsHandler;

import f8.j_2;
import f8.l_2;

import permissions.PermissionUtil;

import i9.k_2;

import core.LocaleManager;

import app.services.MapServiceHolder;

import runners.RegisterRunner;

import gmsinfo.GmsVersion;

import fusedlocation.FusedLocationClient;
import fusedlocation.ExecutorHolder;

import handlers.ErrorHandlers;

public final class LocationTracker implements LocationListener {
    public final FusedLocationClient client;
    public final Context context;
    /**
     * Assigned by callers; fixes that arrive while it is null are dropped, not queued.
     */
    public LocationCallback callback = null;
    /**
     * Set only by startUpdates after the permission check passes, and read by stopUpdates to build
     * the removal key.
     */
    public LocationHolder listener = null;
    public LocationRequest request = null;

    public LocationTracker(Context context) {
        this.context = context;
        int gmsVersion = GmsVersion.version;
        this.client = new FusedLocationClient(context);
    }

    // Registers for location updates on the current looper when fine location is granted.
    public final void startUpdates() {
        // A nonzero result returns before any field changes, so request and listener keep whatever
        // values they had before.
        if (PermissionUtil.checkPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        LocationRequest locationRequest = new LocationRequest();
        this.request = locationRequest;
        // Updates are asked for every 10000 ms but may come as often as every 5000 ms; a 0 m
        // smallest displacement sets no minimum movement, and priority 100 is the library's
        // high-accuracy level.
        locationRequest.setInterval(10000);
        this.request.setFastestInterval(5000);
        this.request.setSmallestDisplacement(0.0f);
        this.request.setPriority(100);
        this.listener = new LocationHolder(this);
        FusedLocationClient fusedLocationClient = this.client;
        LocationRequest locationRequest2 = this.request;
        LocationHolder locationHolder = this.listener;
        fusedLocationClient.getClass();
        // Looper.myLooper() returns null on a thread without a looper, so this method must be
        // called from a looper thread such as the main thread.
        Looper myLooper = Looper.myLooper();
        w_2.i(myLooper, "invalid null looper");
        String simpleName = LocationHolder.class.getSimpleName();
        l_2 listenerHolder = new l_2(myLooper, locationHolder, simpleName);
        // The same runner is the unregister call, while the register call wraps it with the
        // request; the builder holds both alongside the listener holder and method key.
        RegisterRunner registerRunner = new RegisterRunner(fusedLocationClient, listenerHolder);
        MapServiceHolder mapServiceHolder = new MapServiceHolder(registerRunner, locationRequest2, 23);
        RegistrationBuilder registrationBuilder = new RegistrationBuilder();
        registrationBuilder.registerCall = mapServiceHolder;
        registrationBuilder.unregisterCall = registerRunner;
        registrationBuilder.listenerHolder = listenerHolder;
        registrationBuilder.methodKey = 2436;
        j_2 listenerKey = listenerHolder.c;
        w_2.i(listenerKey, "Key must not be null");
        LocaleManager pair = new LocaleManager(new ListenerRegistration(registrationBuilder, registrationBuilder.listenerHolder, registrationBuilder.methodKey), new MapServiceHolder(registrationBuilder, listenerKey));
        w_2.i(((ListenerRegistration) pair.first).holder.c, "Listener has already been released.");
        w_2.i((j_2) ((MapServiceHolder) pair.second).target, "Listener has already been released.");
        GmsHandler gmsHandler = fusedLocationClient.j;
        ListenerRegistration listenerRegistration = (ListenerRegistration) pair.first;
        MapServiceHolder unregisterHolder = (MapServiceHolder) pair.second;
        Runnable runnable = (Runnable) pair.third;
        gmsHandler.getClass();
        k_2 taskCompletionSource = new k_2();
        gmsHandler.prepareTask(taskCompletionSource, listenerRegistration.methodKey, fusedLocationClient);
        ListenerBinding listenerBinding = new ListenerBinding(new TaskWrapper(new ListenerTask(listenerRegistration, unregisterHolder, runnable), taskCompletionSource), gmsHandler.counter.get(), fusedLocationClient);
        Handler handler = gmsHandler.handler;
        // The send only enqueues the binding on the handler's looper, so registration finishes
        // after this method has returned.
        handler.sendMessage(handler.obtainMessage(8, listenerBinding));
    }

    public final void stopUpdates() {
        FusedLocationClient googleApi = this.client;
        if (googleApi != null) {
            LocationHolder locationHolder = this.listener;
            // The key pairs the holder stored by startUpdates with the same class simple name that
            // was given to the listener holder at registration.
            String simpleName = LocationHolder.class.getSimpleName();
            w_2.i(locationHolder, "Listener must not be null");
            w_2.g("Listener type must not be empty", simpleName);
            // The removal result goes to the shared completion listener in ErrorHandlers with
            // ExecutorHolder's executor, and nothing here waits for it.
            googleApi.b(new j_2(locationHolder, simpleName), 2418).h(ExecutorHolder.executor, ErrorHandlers.completionListener);
        }
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        LocationCallback locationCallback = this.callback;
        if (locationCallback != null) {
            locationCallback.onLocationReceived(location);
        }
    }

    /**
     * Only location fixes are acted on; provider and status changes are left unhandled.
     */
    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
