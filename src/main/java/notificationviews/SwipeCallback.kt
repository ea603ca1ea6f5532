/*
 * Handles a slid notification row's option: only the delete option under kind 0 acts, showing a
 * loading dialog and having the presenter, held as the adapter's data, delete the notification at
 * that position.
 */
package notificationviews

import app.ui.adapter.MultiTypeAdapter
import com.ixravel.notification.views.NotificationsFragment
import com.lorenzo.android.R
import notifications.NotificationsPresenter
import swipe.SwipeHelper

/** The options a slid notification row reveals (kind 0): delete deletes that notification. */
class SwipeCallback(private val fragment: NotificationsFragment, private val kind: Int) : SwipeHelper.SwipeOptionsClickListener {
    override fun onSwipeOptionClicked(viewId: Int, position: Int) {
        if (kind == 0 && viewId == R.id.clDelete) {
            fragment.showLoadingDialog()
            ((fragment.binding.rvNotif.adapter as MultiTypeAdapter).data as NotificationsPresenter).deleteNotification(position)
        }
    }
}
