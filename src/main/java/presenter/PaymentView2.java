/*
 * Declares the callbacks a checkout presenter makes on its screen. Loaded payment types and
 * recomputed price summaries come in through it. Errors and notices go out as dialogs, toasts or
 * lists, and each order step (placing, processing, a failed card, a confirmed schedule) is
 * reported back. The screen also lends the presenter its activity-result launcher and logs the
 * analytics events the presenter names.
 */
package presenter;

import android.text.SpannedString;

import androidx.activity.result.ActivityResultLauncher;

import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.ArrayList;
import java.util.Map;

import mvp.BaseView;

/**
 * The checkout screen as its presenter drives it.
 */
public interface PaymentView2 extends BaseView {
    void onPaymentTypesLoaded(ArrayList<PaymentType> paymentTypes);

    /**
     * Each amount arrives as its own double; paymentFees is a raw list, so the screen must cast
     * its elements itself.
     */
    void onSummaryUpdated(double subtotal, double discount, double total, double delivery, double redeem, int usePoints, ArrayList paymentFees);

    void showError(String error);

    void showToast(String error);

    void showErrorList(ArrayList<String> messages);

    void showPaymentMethodsDialog(String orderId);

    void showProcessingDialog(String orderId);

    void logPurchaseEvent(String orderId);

    void onCardPaymentFailed();

    void scheduleTapPayment(String orderId, String customerName, double amount, String phone);

    void refreshMenuItems();

    void hideSlidingPanel();

    void onHtmlMessage(SpannedString message, boolean redirectHome);

    void onPaymentMessage(String url);

    void onPurchaseTracked(double value);

    void onPrayerTimeReached(PrayerTime prayerTime);

    void onScheduledOrderConfirmed();

    void onOrderPlaced(String orderId);

    void startGoSellPayment(double totalPayment, String orderNumber);

    void onPromotionSelected(String promoId, String promoName);

    /**
     * Raw type, so the presenter launches through the screen's registration without knowing the
     * result type.
     */
    ActivityResultLauncher getIntentLauncher();

    void logEventAttributesMetric(String name, Map<String, ?> attributes, String metric, double value);
}
