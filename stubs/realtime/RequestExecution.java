// Stand-in for Ably's Http.Execute (Ably is not in this build): a request run on the scheduler for a callback.
package realtime;

import app.payment.AnnotationDescriptorBuilder;

public interface RequestExecution {
    void requestServerTime(RequestScheduler scheduler, AnnotationDescriptorBuilder callback);
}
