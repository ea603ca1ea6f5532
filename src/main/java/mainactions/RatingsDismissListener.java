package mainactions;

import android.content.DialogInterface;

/** Closing the ratings sheet needs nothing more from the main screen. */
public final class RatingsDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
