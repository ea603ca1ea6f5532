// Stand-in for an R8-merged Runnable of the Facebook SDK (library internal named by the tree); kind 20 ends the app-events
// session when no activity is open.
package app.tasks;

import app.events.internal.ActivityLifecycleTracker;

public final class TaskWrapper implements Runnable {
    private final Object owner;
    private final int kind;

    public TaskWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            if (ActivityLifecycleTracker.openActivityCount.get() <= 0) {
                ActivityLifecycleTracker.currentSession = null;
            }
            synchronized (ActivityLifecycleTracker.lock) {
                ActivityLifecycleTracker.scheduledFuture = null;
            }
        }
    }
}
