/*
 * Long-click handler chosen by kind. Kind 0 returns false, so the long press counts as not
 * handled. Any other kind returns whatever
 * RecentPaymentsRecyclerViewAdapter.RecentPaymentsViewHolder.J gives for the view.
 */
package menu.adapters;

import android.view.View;

import company.tap.gosellapi.internal.adapters.RecentPaymentsRecyclerViewAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int kind;

    public ItemLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {

        switch (this.kind) {
            case 0: {
                int clickCount = ButtonClickListener.clickCount;
                return false;
            }
            default:
                return RecentPaymentsRecyclerViewAdapter.RecentPaymentsViewHolder.J(view);
        }
    }
}
