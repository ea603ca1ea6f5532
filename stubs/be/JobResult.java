// Stand-in for the Kochava SDK's outcome of a job's work (library internal named by the tree).
package be;

public class JobResult {
    public final boolean success;
    public final Object data;

    public JobResult(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }
}
