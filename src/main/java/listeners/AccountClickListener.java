package listeners;

import android.content.Intent;
import android.view.View;

import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.ChangePasswordActivity;
import com.ixravel.places.PlacesActivity;

import storage.CustomerSession;

/**
 * The account screen's buttons: kind 0 logs out and goes back, 1 opens the password change, 2 (add an
 * address) opens the places flow's map, whose saved address the account lists when it shows again.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final AccountActivity activity;
    public final int kind;

    public AccountClickListener(AccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            CustomerSession.getInstance().clearCustomer();
            activity.fromLogOut = true;
            activity.onBackPressed();
        } else if (kind == 1) {
            activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
        } else if (kind == 2) {
            activity.startActivity(new Intent(activity, PlacesActivity.class));
        }
    }
}
