/*
 * Declares a persistent tracker job named "JobUpdatePush" that runs on the IO thread type. It
 * waits on JobIds.UPDATE_PUSH_PREREQUISITE and on the job named "JobInstall". As with the other
 * tracker jobs, a static block builds the name and tracker handle once for all instances. The job
 * keeps no state of its own, so resetState has nothing to reset, and createResult hands back a new
 * ResponseOptions for each call.
 */
package jobqueue;

import ae.JobParameters;

import be.JobHandle;
import be.JobPersistence;
import be.JobResult;

import bf.UpdateResult;

import de.TrackerConfig;
import de.TrackerHandle;

import i.TextTranslations;

import java.util.Arrays;
import java.util.List;

import ke.ThreadType;

import app.fetch.ResponseOptions;

import ye.JobIds;
import ye.TrackerJob;
import ye.TrackerJobParameters;

import ze.AppContextProvider;

public final class UpdatePushJob extends TrackerJob {
    public static final String jobName;
    public static final TrackerHandle jobDescriptor;

    static {
        List list = JobIds.ALL;
        String name = "JobUpdatePush";
        jobName = name;
        TrackerConfig trackerConfig = AppContextProvider.getConfig();
        // The handle comes from the app config under the "Tracker" category and this job's name.
        jobDescriptor = TextTranslations.createTracker(trackerConfig, trackerConfig, "Tracker", name);
    }

    public UpdatePushJob() {
        // Prerequisites are matched by job name, and "JobInstall" is given as a literal rather
        // than a JobIds constant.
        super(jobName, Arrays.asList(new String[]{JobIds.UPDATE_PUSH_PREREQUISITE, "JobInstall"}), JobPersistence.Persistent, ThreadType.IO, jobDescriptor);
    }

    @Override
    public final JobResult createWork(JobParameters parameters, JobHandle handle) {
        TrackerJobParameters jobParameters = (TrackerJobParameters) parameters;
        throw null;
    }

    @Override
    public final void applyResult(JobParameters parameters, Object result, boolean success) {
        TrackerJobParameters jobParameters = (TrackerJobParameters) parameters;
        UpdateResult updateResult = (UpdateResult) result;
        // Failed runs and null results return without doing anything further.
        if (success) {
            System.currentTimeMillis();
            if (updateResult != null) {
                jobParameters.getClass();
                throw null;
            }
        }
    }

    @Override
    public final void resetState(JobParameters parameters) {
        TrackerJobParameters jobParameters = (TrackerJobParameters) parameters;
    }

    @Override
    public final ResponseOptions createResult(JobParameters parameters) {
        TrackerJobParameters jobParameters = (TrackerJobParameters) parameters;
        // A new ResponseOptions is built for each call, so no options object is shared between
        // runs.
        return ResponseOptions.create();
    }
}
