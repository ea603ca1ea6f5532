// Stands in for Play services' GoogleApi internals (obfuscated; its doRead/doWrite are not public): runs a task
// call against Play services, which this host lacks, so the task fails with API_NOT_CONNECTED.
package com.google.android.gms.common.api;

import calls.TaskCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class g_2 {
    public Task<Object> c(int kind, TaskCall call) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
