/*
 * Click handler for the invalid-code dialog's close and OK buttons; either kind calls the dialog's
 * listener, so both buttons act the same.
 */
package otp;

import android.view.View;

import i.v0_2;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final InvalidOtpDialog dialog;

    @Override
    public final void onClick(View v) {
        int type = this.kind;
        InvalidOtpDialog dialogInstance = this.dialog;

        switch (type) {
            case 0: {
                v0_2 callback = dialogInstance.listener;
                // The listener is read at click time, so a listener replaced after the view is
                // built is the one called.
                callback.a();
            }
            break;
            default: {
                v0_2 callback = dialogInstance.listener;
                callback.a();
            }
            break;
        }
    }

    public DialogClickListener(InvalidOtpDialog dialogInstance, int type) {
        this.kind = type;
        this.dialog = dialogInstance;
    }
}
