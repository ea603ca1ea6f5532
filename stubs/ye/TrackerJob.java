// Stand-in for the Kochava tracker's job base class (library internal named by the tree): identity, prerequisites,
// persistence, thread kind, logger, and the re-run request flag the job queue reads.
package ye;

import ae.JobParameters;
import app.fetch.ResponseOptions;
import be.JobHandle;
import be.JobPersistence;
import be.JobResult;
import de.TrackerHandle;
import java.util.List;
import ke.ThreadType;

public abstract class TrackerJob {
    public final String id;
    public final List<String> dependencies;
    public final JobPersistence persistence;
    public final ThreadType threadType;
    public final TrackerHandle logger;
    public volatile boolean runRequested;

    protected TrackerJob(String id, List<String> dependencies, JobPersistence persistence, ThreadType threadType, TrackerHandle logger) {
        this.id = id;
        this.dependencies = dependencies;
        this.persistence = persistence;
        this.threadType = threadType;
        this.logger = logger;
    }

    public void requestRun() {
        runRequested = true;
    }

    public abstract JobResult createWork(JobParameters parameters, JobHandle handle);

    public abstract void applyResult(JobParameters parameters, Object result, boolean success);

    public abstract void resetState(JobParameters parameters);

    public abstract ResponseOptions createResult(JobParameters parameters);
}
