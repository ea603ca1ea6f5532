/*
 * Opens the tapped notification: the row's position indexes the presenter's notification list,
 * reached as the list adapter's data, and that notification's id goes to the navigation action.
 */
package notificationviews

import androidx.navigation.fragment.findNavController
import app.ui.adapter.MultiTypeAdapter
import com.ixravel.notification.views.NotificationsFragment
import com.ixravel.notification.views.NotificationsFragmentDirections
import notifications.NotificationsPresenterImpl
import swipe.SwipeHelper

/** A tap on a notification row opens that notification. */
class SwipeActionListener(private val fragment: NotificationsFragment) : SwipeHelper.RowClickListener {
    override fun onRowClicked(position: Int) {
        val presenter = (fragment.binding.rvNotif.adapter as MultiTypeAdapter).data as NotificationsPresenterImpl
        fragment.findNavController().navigate(
            NotificationsFragmentDirections.actionNotificationsFragmentToNotificationFragment(presenter.notifications[position].id))
    }

    /**
     * Any view inside the row, whatever its id, opens the notification as a row tap does.
     */
    override fun onIndependentViewClicked(viewId: Int, position: Int) = onRowClicked(position)
}
