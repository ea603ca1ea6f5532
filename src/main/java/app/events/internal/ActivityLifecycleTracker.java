/*
 * Keeps process-wide static state for tracking activities and sessions: one single-thread
 * scheduler, the current session, a counter of open activities, the last activity time and a lock
 * object. initialize does its setup only once per process. It enables a feature, stores the app id
 * and registers lifecycle callbacks on the application. DeferredTask reads and updates
 * currentSession, openActivityCount and lastActivityTime, and it holds lock while it assigns
 * scheduledFuture.
 */
package app.events.internal;

import android.app.Application;

import app.core.SensorSnapshot;
import kotlin.jvm.internal.Intrinsics;
import app.services.Feature;
import app.services.FeatureManager;
import app.util2.ActivityCallbacks;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityLifecycleTracker {
    public static final String className;
    public static String appId;
    public static final ScheduledExecutorService singleThreadExecutor;
    public static volatile SessionInfo currentSession;
    public static final AtomicInteger openActivityCount;
    public static final AtomicBoolean initialized;
    public static volatile ScheduledFuture scheduledFuture;
    public static WeakReference currentActivity;
    public static int activityCount;
    public static long lastActivityTime;
    public static final Object lock;

    /**
     * Returns null until some code has set currentSession. Otherwise it returns the id from a
     * second read of the volatile field.
     */
    public static final UUID getCurrentSessionId() {
        SessionInfo session = currentSession;
        UUID uuid = null;
        if (session != null) {
            SessionInfo latest = currentSession;
            if (latest != null) {
                uuid = latest.sessionId;
            }
        }
        return uuid;
    }

     public static final void initialize(Application application, String str) {
        Intrinsics.checkNotNullParameter(application, "application");
        // compareAndSet lets only the first caller past. Later calls return at once, so a
        // different application or id passed afterwards is ignored and appId keeps its first
        // value.
        if (!initialized.compareAndSet(false, true)) {
            return;
        } else {
            FeatureManager.enableFeature(SensorSnapshot.appEvents, Feature.CodelessEvents);
            appId = str;
            application.registerActivityLifecycleCallbacks(new ActivityCallbacks(1));
        }
    }

    static {
        // getCanonicalName can return null, for example for local or anonymous classes, so a fixed
        // name is used as the fallback.
        String name = ActivityLifecycleTracker.class.getCanonicalName();
        if (name == null ) {
            name = "com.facebook.appevents.internal.ActivityLifecycleTracker";
        }
        className = name;
        // One thread runs every task scheduled on this executor, so those tasks never overlap one
        // another.
        singleThreadExecutor = Executors.newSingleThreadScheduledExecutor();
        lock = new Object();
        openActivityCount = new AtomicInteger(0);
        initialized = new AtomicBoolean(false);
    }
}
