package actions;

import com.ixravel.payment.views.PaymentActivity;

import org.json.JSONObject;

/** Work posted to the main thread; kind 9: the home page opens a category, kind 13: the processing dialog takes the payment response. */
public final class UiThreadAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public UiThreadAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((com.ixravel.newmenu.views.NewMenuHomePageFragment) target).openCategory(((com.ixravel.solosdk.api.models.objects.MenuCategory) value).getId());
        } else if (kind == 13) {
            PaymentActivity activity = (PaymentActivity) target;
            if (activity.processingDialog != null) {
                activity.processingDialog.handlePaymentResponse((JSONObject) value);
            }
        }
    }
}
