/*
 * Handles taps on the branches toolbar. Action type 0 triggers the activity's back behaviour, and
 * any other value asks the activity to request the user's location again.
 */
package branches.presenter;

import android.view.View;

import com.ixravel.branches.BranchesActivity;

public final class BranchesToolbarListener implements View.OnClickListener {

    public BranchesToolbarListener(BranchesActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                this.activity.onBackPressed();
                break;
            default:
                this.activity.requestLocation();
        }

    }

    public final BranchesActivity activity;

    public final int actionType;
}
