// Stand-in for the Tap payments SDK's saved-cards list adapter (no registry serves the SDK); only the long-press member the tree names.
package company.tap.gosellapi.internal.adapters;

import android.view.View;

public class RecentPaymentsRecyclerViewAdapter {
    public static class RecentPaymentsViewHolder {
        /** The card row's long press: not consumed. */
        public static boolean J(View view) {
            return false;
        }
    }
}
