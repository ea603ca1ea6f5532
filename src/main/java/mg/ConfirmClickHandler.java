package mg;

import com.ixravel.account.views.SaveProfileClickListener;

/**
 * Takes the confirm dialog's buttons back to the listener that opened it.
 */
public final class ConfirmClickHandler {
    public final SaveProfileClickListener listener;

    public ConfirmClickHandler(SaveProfileClickListener listener) {
        this.listener = listener;
    }
}
