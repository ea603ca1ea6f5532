// Stand-in for the Kochava tracker's job parameters (library internal named by the tree).
package ye;

import ae.JobParameters;

public class TrackerJobParameters implements JobParameters {
}
