/*
 * Declares what the payment presenter calls on the order summary screen: totals, tax and points,
 * messages in several forms, a loading start and end pair, payment details and start, and the
 * placed-order outcome. The screen also supplies the launcher used to start a payment.
 */
package checkout;

import android.text.SpannedString;

import androidx.activity.result.ActivityResultLauncher;

import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.ArrayList;

import mvp.BaseView;

/**
 * The order summary screen as the payment presenter drives it.
 */
public interface PaymentView extends BaseView {
    /**
     * products is an untyped list; the implementation decides the element type.
     */
    void showOrderTotals(double subtotal, double discount, double total, double deliveryFees, double redeemedPointsAmount, int redeemedPointsCount, ArrayList products);

    void showErrorDialog(String message);

    void showErrorToast(String message);

    void showNotice(String message);

    void showInfo(String message);

    void showErrorList(ArrayList errors);

    void showWarning(String message);

    void onLoadingStarted();

    void onLoadingFinished();

    void showPaymentDetails(String currencySymbol, String payType, double amount, String cardNumber);

    /**
     * Receives the total to charge and the order ID it belongs to.
     */
    void startPayment(double totalPrice, String orderId);

    void showCashAmount(double cashAmount);

    void showMenuItems(ArrayList menuItems);

    void showCouponMessage(String message, String couponCode);

    void showTax(SpannedString message, boolean hideVat);

    void showEarnPoints(String orderTotal);

    void showCardFailedError();

    void showOrderSuccessDialog(String response);

    void onPrayerTimeLoaded(PrayerTime time);

    /**
     * Returns an untyped launcher; the caller decides what input it launches with.
     */
    ActivityResultLauncher createPaymentLauncher();

    void onOrderPlaced();
}
