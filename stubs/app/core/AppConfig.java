// Stand-in for the Facebook SDK's application id holder (FacebookSdk.getApplicationId; library internal named by the tree).
package app.core;

public final class AppConfig {
    public static volatile String applicationId;

    private AppConfig() {
    }

    public static String current() {
        return applicationId;
    }
}
