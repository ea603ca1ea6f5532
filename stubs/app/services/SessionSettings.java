// Stand-in for the Facebook SDK's fetched app settings (library internal named by the tree): the session timeout.
package app.services;

public final class SessionSettings {
    public final int timeoutSeconds;

    public SessionSettings(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
}
