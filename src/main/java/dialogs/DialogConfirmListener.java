package dialogs;

import android.app.Dialog;

/** The address details dialog's confirm: the phone, label and instructions the user gave. */
public interface DialogConfirmListener {
    void onConfirm(Dialog dialog, String mobile, String label, String instructions);
}
