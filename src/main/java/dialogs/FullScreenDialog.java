package dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

/** The window of a full-screen dialog fragment; back dismisses the fragment, so its exit animation runs. */
public final class FullScreenDialog extends Dialog {
    public final DialogFragment fragment;
    public final int kind;

    public FullScreenDialog(DialogFragment fragment, Context context, int theme, int kind) {
        super(context, theme);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onBackPressed() {
        fragment.dismiss();
    }
}
