package config;

/** The build's identity. */
public final class AppConfig {
    private AppConfig() {
    }

    /** The application id the app was built with (its package). */
    public static String getAppId() {
        return "com.lorenzo.android";
    }
}
