package listeners;

import android.view.View;

import com.ixravel.concepts.views.ConceptsActivity;

/** Clicks of the concept picker: kind 0 back, kind 1 save the selected concept. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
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
