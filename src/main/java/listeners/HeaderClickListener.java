/*
 * Handles taps on the account header: kind 0 goes back through onBackPressed, and any other kind
 * opens the profile editor.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ixravel.account.AccountState;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.EditProfileActivity;

/**
 * The account screen's header: kind 0 goes back, 1 opens the profile editor with the bookmarked
 * addresses.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final AccountActivity activity;
    public final int kind;

    public HeaderClickListener(AccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            Intent intent = new Intent(activity, EditProfileActivity.class);
            // The presenter, cast to AccountState, supplies its addresses; Gson turns them into
            // one JSON string, carried as the "locations" extra.
            intent.putExtra("locations", new Gson().toJson(((AccountState) activity.presenter).addresses));
            activity.startActivity(intent);
        }
    }
}
