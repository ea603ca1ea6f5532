// Stand-in for GMS's zabv (a registration with its unregister call; obfuscated library internal named by the tree).
package registration;

public final class ListenerTask {
    public final ListenerRegistration registration;
    public final Object unregister;
    public final Runnable onConnectionSuspended;

    public ListenerTask(ListenerRegistration registration, Object unregister, Runnable onConnectionSuspended) {
        this.registration = registration;
        this.unregister = unregister;
        this.onConnectionSuspended = onConnectionSuspended;
    }
}
