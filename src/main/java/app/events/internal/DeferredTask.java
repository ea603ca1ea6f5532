/*
 * Implements a Runnable whose action is chosen by type. Type 0, the only type the two-argument
 * constructor makes, handles an activation using ActivityLifecycleTracker's shared session state.
 * The other types pass timestamp on as a count or limit: type 1 to a Requester, type 2 to a
 * Pipeline's channel, and any other type to a Subscription. For those types, payload must have the
 * matching class, or the cast fails.
 */
package app.events.internal;

import app.core.AppConfig;
import app.crash.CrashGuard;
import app.parcel.Pipeline;
import app.parcel.PendingRequest;
import app.parcel.Requester;
import app.services.SessionSettings;
import app.services.SettingsRegistry;
import app.tasks.TaskWrapper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public final class DeferredTask implements Runnable {
    public final int type;
    public final long timestamp;
    public final Object payload;

    public DeferredTask(long timestamp, String payload) {
        this.type = 0;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public DeferredTask(Object payload, long timestamp, int type) {
        this.type = type;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
            if (CrashGuard.isObjectCrashing(this)) {
                return;
            }
            try {
                // A new session starts at this task's timestamp when none exists. The next step
                // then sets its lastTimestamp to the same value either way.
                if (ActivityLifecycleTracker.currentSession == null) {
                    ActivityLifecycleTracker.currentSession = new SessionInfo(timestamp, null);
                }

                SessionInfo session = ActivityLifecycleTracker.currentSession;
                if (session != null) {
                    session.lastTimestamp = timestamp;
                }

                // With no open activity, a TaskWrapper around this task is scheduled on the shared
                // executor. The delay is the settings timeout in seconds, or 60 when no settings
                // are found. The assignment to scheduledFuture happens under the tracker's lock.
                if (ActivityLifecycleTracker.openActivityCount.get() <= 0) {
                    TaskWrapper task = new TaskWrapper(this, 20);

                    synchronized (ActivityLifecycleTracker.lock) {
                        final ScheduledExecutorService scheduler = ActivityLifecycleTracker.singleThreadExecutor;
                        final SessionSettings settings = SettingsRegistry.getSettings(AppConfig.current());

                        final int timeout = settings != null ? settings.timeoutSeconds : 60;
                        ActivityLifecycleTracker.scheduledFuture =
                                scheduler.schedule(task, timeout, TimeUnit.SECONDS);
                    }
                }

                final long lastTime = ActivityLifecycleTracker.lastActivityTime;
                // Gives whole seconds since the last activity. For example, lastActivityTime 10000
                // and timestamp 25500 give 15. It gives 0 while lastActivityTime has never been
                // set above 0.
                final long d = lastTime > 0L ? (timestamp - lastTime) / 1000L : 0L;
                FieldTextWatcher.logActivateEvent(d, (String)payload);

                final SessionInfo currentSession = ActivityLifecycleTracker.currentSession;
                if (currentSession != null) {
                    currentSession.recordActivity();
                }
            } catch (Throwable th) {
                // Any Throwable from the steps above is reported to CrashGuard and ends the task
                // without being rethrown.
                CrashGuard.handleThrowable(this, th);
            }
            break;
            case 1: {
                ((Requester) this.payload).requestMore(timestamp);
                break;
            }
            case 2: {
                PendingRequest req = (PendingRequest) this.payload;
                ((Pipeline) req.owner).getChannel().setLimit(timestamp);
                // Clearing task after the limit is set marks the PendingRequest as no longer
                // waiting on this runnable.
                req.task = null;
                break;
            }
            default: ((Subscription) this.payload).request(timestamp);
        }
    }
}
