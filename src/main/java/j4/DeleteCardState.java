package j4;

import com.ixravel.solosdk.api.models.objects.CustomerCard;

/**
 * What a card deletion's reply needs: the screen that asked and the card.
 */
public final class DeleteCardState {
    public final Object activity;
    public final CustomerCard card;

    public DeleteCardState(Object activity, CustomerCard card) {
        this.activity = activity;
        this.card = card;
    }
}
