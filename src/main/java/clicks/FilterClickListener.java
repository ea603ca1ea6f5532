package clicks;

import android.view.View;

import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;
import com.ixravel.subscription.subhome.views.SubHomeActivity;

/** The filter dialog's taps: kind 0 outside the card closes it, kind 1 (apply) filters the plan list by the options on. */
public final class FilterClickListener implements View.OnClickListener {
    private final FilterOptionsDialogFragment fragment;
    private final int kind;

    public FilterClickListener(FilterOptionsDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 && fragment.getActivity() instanceof SubHomeActivity) {
            ((SubHomeActivity) fragment.getActivity()).applyFilters(fragment.filters);
        }
        fragment.dismiss();
    }
}
