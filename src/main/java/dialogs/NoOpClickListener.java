package dialogs;

import android.content.DialogInterface;

/**
 * A dialog button that does nothing beyond the dialog's own closing.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
