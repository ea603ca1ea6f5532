/*
 * Declares a persistent tracker job named "JobPayloadQueueTokens" that runs on the IO thread type
 * and depends on JobIds.TOKENS_PREREQUISITE. A static block builds the name and a tracker handle
 * once, and every instance passes them to TrackerJob. As a JobEventListener, the job asks to run
 * again whenever an Add change event arrives. resetState puts its state counter back to the
 * starting value.
 */
package jobqueue;

import ae.JobParameters;

import be.JobHandle;
import be.JobPersistence;
import be.JobResult;

import bf.JobEventListener;

import de.TrackerConfig;
import de.TrackerHandle;

import i.TextTranslations;

import ie.ChangeEvent;

import java.util.Arrays;
import java.util.List;

import ke.ThreadType;

import app.fetch.ResponseOptions;

import ye.JobIds;
import ye.TrackerJob;
import ye.TrackerJobParameters;

import ze.AppContextProvider;

public final class PayloadTokensJob extends TrackerJob implements JobEventListener {
    public static final String jobName;
    public static final TrackerHandle jobDescriptor;
    /**
     * Starts at 1, and resetState puts it back to 1.
     */
    public int state = 1;

    static {
        List list = JobIds.ALL;
        String name = "JobPayloadQueueTokens";
        jobName = name;
        TrackerConfig trackerConfig = AppContextProvider.getConfig();
        // Built once from the app config under the "Tracker" category and the job name, and shared
        // by every instance.
        jobDescriptor = TextTranslations.createTracker(trackerConfig, trackerConfig, "Tracker", name);
    }

    public PayloadTokensJob() {
        super(jobName, Arrays.asList(new String[]{JobIds.TOKENS_PREREQUISITE}), JobPersistence.Persistent, ThreadType.IO, jobDescriptor);
    }

    @Override
    public final void onEvent(ChangeEvent event) {
        // Only Add events lead to a run request; every other event kind is ignored.
        if (event != ChangeEvent.Add) {
            return;
        }
        requestRun();
    }

    @Override
    public final JobResult createWork(JobParameters parameters, JobHandle handle) {
        TrackerJobParameters jobParameters = (TrackerJobParameters) parameters;
        throw null;
    }

    @Override
    public final void applyResult(JobParameters parameters, Object result, boolean success) {
        TrackerJobParameters jobParameters = (TrackerJobParameters) parameters;
        Void voidResult = (Void) result;
    }

    @Override
    public final void resetState(JobParameters parameters) {
        TrackerJobParameters jobParameters = (TrackerJobParameters) parameters;
        this.state = 1;
    }

    @Override
    public final ResponseOptions createResult(JobParameters parameters) {
        TrackerJobParameters jobParameters = (TrackerJobParameters) parameters;
        throw null;
    }
}
