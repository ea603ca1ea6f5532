package actions;

import android.content.Intent;

import com.ixravel.account.views.AccountDialogFragment;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.main.MainActivity;

import storage.CustomerSession;

/**
 * Work posted to run after a delay; kind 24 closes the account-deleted dialog, 25 signs the deleted
 * account out and returns to the home screen, 28 scrolls the car maker picker to its manual entry.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 24) {
            ((AccountDialogFragment) target).dismissAllowingStateLoss();
        } else if (kind == 28) {
            // The car maker picker's manual entry, shown below the list, scrolls into view.
            car.dialogs.CarMakerDialog dialog = (car.dialogs.CarMakerDialog) target;
            dialog.scrollView.fullScroll(android.view.View.FOCUS_DOWN);
        } else if (kind == 25) {
            EditProfileActivity activity = (EditProfileActivity) target;
            CustomerSession.getInstance().clearCustomer();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isFromLogOut", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
