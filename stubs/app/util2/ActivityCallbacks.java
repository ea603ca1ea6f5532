// Stand-in for the Facebook SDK's activity lifecycle callbacks (R8-merged, library internal named by the tree); kind 1 tracks
// app-events sessions: a resume counts an open activity, a pause hands the session work to the tracker's executor.
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.events.internal.ActivityLifecycleTracker;
import app.events.internal.DeferredTask;
import java.lang.ref.WeakReference;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final int kind;

    public ActivityCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleTracker.currentActivity = new WeakReference(activity);
        ActivityLifecycleTracker.openActivityCount.incrementAndGet();
        synchronized (ActivityLifecycleTracker.lock) {
            if (ActivityLifecycleTracker.scheduledFuture != null) ActivityLifecycleTracker.scheduledFuture.cancel(false);
            ActivityLifecycleTracker.scheduledFuture = null;
        }
        ActivityLifecycleTracker.lastActivityTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (ActivityLifecycleTracker.openActivityCount.decrementAndGet() < 0) ActivityLifecycleTracker.openActivityCount.set(0);
        ActivityLifecycleTracker.singleThreadExecutor.execute(
            new DeferredTask(System.currentTimeMillis(), activity.getClass().getSimpleName()));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
