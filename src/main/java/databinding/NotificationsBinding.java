/*
 * Gives typed access to the notifications screen's views: the list, its load-more spinner and the
 * empty-state texts. bind first checks that all five child IDs are present, then looks each one up
 * again to build the instance. The root view is stored as the CoordinatorLayout and returned by
 * getRoot.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorenzo.android.R;

/** The views of fragment_notifications. */
public final class NotificationsBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout layoutEmpty;
    public final ProgressBar loadMoreProgressbar;
    public final RecyclerView rvNotif;
    public final TextView tvNoNotif;
    public final TextView tvNoNotifDesc;

    private NotificationsBinding(CoordinatorLayout coordinatorLayout, LinearLayout layoutEmpty, ProgressBar loadMoreProgressbar,
            RecyclerView rvNotif, TextView tvNoNotif, TextView tvNoNotifDesc) {
        this.coordinatorLayout = coordinatorLayout;
        this.layoutEmpty = layoutEmpty;
        this.loadMoreProgressbar = loadMoreProgressbar;
        this.rvNotif = rvNotif;
        this.tvNoNotif = tvNoNotif;
        this.tvNoNotifDesc = tvNoNotifDesc;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return coordinatorLayout;
    }

    public static NotificationsBinding bind(View rootView) {
        // The order of this array fixes the constructor's arguments below: index 0 is the empty
        // layout, index 4 the empty-state description.
        int[] ids = {R.id.layout_empty, R.id.load_more_progressbar, R.id.rvNotif, R.id.tvNoNotif, R.id.tvNoNotifDesc};
        // Every ID is checked before any field is built, so a missing view throws with its
        // resource name, and no instance is created.
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // The root is cast to CoordinatorLayout, so another root type throws ClassCastException.
        // Each child is looked up a second time here, after the check above found it.
        return new NotificationsBinding((CoordinatorLayout) rootView, rootView.findViewById(ids[0]), rootView.findViewById(ids[1]),
                rootView.findViewById(ids[2]), rootView.findViewById(ids[3]), rootView.findViewById(ids[4]));
    }
}
