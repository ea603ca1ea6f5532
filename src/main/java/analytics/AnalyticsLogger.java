package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseApplication;

/**
 * Sends the app's events to analytics; the instance (AppRouter.analytics) tracks the session's screens.
 */
public final class AnalyticsLogger {
    public AnalyticsLogger() {
    }

    public static void logEvent(String name) {
        FirebaseAnalytics.getInstance(BaseApplication.instance).logEvent(name, null);
    }

    public static void trackEvent(String name) {
        logEvent(name);
    }

    /** Ties the following events to the signed-in customer. */
    public static void identifyUser() {
        logEvent("identify");
    }

    public void resetSession() {
        FirebaseAnalytics.getInstance(BaseApplication.instance).resetAnalyticsData();
    }

    public void trackScreen(String screen) {
        logEvent("screen_" + screen);
    }

    /** A placed order: its id, store, order type and payment method. */
    public static void trackOrder(String orderId, com.ixravel.solosdk.api.models.objects.Store store, String orderType, String paymentMethod) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("store_id", store == null ? null : store.getId());
        bundle.putString("order_type", orderType);
        bundle.putString("payment_method", paymentMethod);
        FirebaseAnalytics.getInstance(BaseApplication.instance).logEvent("order_placed", bundle);
    }
}
