/*
 * Routes clicks from two picker screens by the target's class and kind. A PickupBranchActivity
 * target maps kind 0 to confirm, 1 to location and any other kind to back. Any other target is
 * taken as a ConceptsActivity, where kind 0 closes the screen and any other kind saves the concept
 * at the adapter's selected position through the presenter.
 */
package listeners;

import android.view.View;

import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.subscription.branch.PickupBranchActivity;

/**
 * Clicks of the concept picker: kind 0 back, kind 1 save the selected concept; of the pickup branch
 * picker: kind 0 confirm, 1 location, 2 back.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof PickupBranchActivity) {
            PickupBranchActivity picker = (PickupBranchActivity) target;
            if (kind == 0) {
                picker.confirm();
            } else if (kind == 1) {
                picker.location();
            } else {
                picker.back();
            }
            return;
        }
        // Every target that is not a pickup picker is cast here, so a target of another class
        // throws ClassCastException.
        ConceptsActivity activity = (ConceptsActivity) target;
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                activity.presenter.saveConcept(activity.adapter.selectedPosition);
                break;
        }
    }
}
