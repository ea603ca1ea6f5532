/*
 * Carries the payment activity, the chosen customer card and a token together as a card-selection
 * callback object; it stores them and has no logic of its own.
 */
package app.payment;

import cards.CardSelectionCallback;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

public final class CardPaymentParams implements CardSelectionCallback {
    public final PaymentActivity activity;
    public final CustomerCard card;
    public final String token;

    public CardPaymentParams(PaymentActivity activity, CustomerCard card, String token) {
        this.activity = activity;
        this.card = card;
        this.token = token;
    }
}
