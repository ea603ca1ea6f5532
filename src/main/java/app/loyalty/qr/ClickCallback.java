/*
 * Routes a tapped item or an activity result to the screen held in target, choosing the action by
 * kind. target and item must be of the types that kind casts them to.
 */
package app.loyalty.qr;

import com.ixravel.account.views.DeleteCardCallback;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.api.ApiClient;
import app.api2.CustomerApi;
import app.dispatch.ApiEnvironment;

import j4.DeleteCardState;

import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import modifiers.SelectedModifierAdapter;

import presenter.PaymentPresenter;
import storage.CustomerSession;

/**
 * A screen's callback for a tapped item; kind 1: a one-choice modifier group takes the tapped modifier;
 * kind 26: the profile editor deletes the saved card; kind 4: the checkout takes the payment SDK's
 * result (an intent's status) for its order.
 */
public final class ClickCallback implements Function1<Object, Unit>, ActivityResultCallback<Object> {
    public final Object target;
    public final int kind;

    public ClickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object item) {
        // The kinds are checked in turn and at most one matches. Any other kind does nothing and
        // still returns Unit.
        if (kind == 1) {
            ((SelectedModifierAdapter) target).select((ModifierItem) item, 1);
        }
        if (kind == 26) {
            EditProfileActivity activity = (EditProfileActivity) target;
            CustomerCard card = (CustomerCard) item;
            // The loading dialog goes up before the delete request is sent, and the request's
            // outcome goes to DeleteCardCallback with the screen and the card.
            activity.showLoadingDialog();
            ApiClient client = ApiClient.createProductApi();
            // Needs ApiEnvironment.instance to be set and a current customer; otherwise this
            // throws NullPointerException.
            client.handle(((CustomerApi) client.service).deleteCustomerCard(ApiEnvironment.instance.getHeaders(),
                    CustomerSession.getInstance().getCustomer().getId(), card.id), new DeleteCardCallback(new DeleteCardState(activity, card)));
        }
        if (kind == 4) {
            PaymentActivity activity = (PaymentActivity) target;
            // Comparing from the literal keeps a null result on the failure path.
            if ("succeeded".equals(item) || "paid".equals(item)) {
                ((PaymentPresenter) activity.presenter).onCardPaymentSuccess();
            } else {
                activity.onCardPaymentFailed();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Lets the same object serve as an activity result callback; the result goes through invoke.
     */
    @Override
    public void onActivityResult(Object result) {
        invoke(result);
    }
}
