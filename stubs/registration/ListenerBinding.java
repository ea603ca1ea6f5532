// Stand-in for GMS's zach (a queued API call with the sign-in counter and its client; obfuscated library internal named by
// the tree).
package registration;

public final class ListenerBinding {
    public final TaskWrapper call;
    public final int signInCount;
    public final fusedlocation.FusedLocationClient client;

    public ListenerBinding(TaskWrapper call, int signInCount, fusedlocation.FusedLocationClient client) {
        this.call = call;
        this.signInCount = signInCount;
        this.client = client;
    }
}
