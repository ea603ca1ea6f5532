package notificationnav

import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.notification.views.NotificationFragment
import preferences.AppPreferences

/** Titles the host of a shown notification: kind 0 a MainActivity, kind 1 a NavigationActivity (whose CLEAR action goes). */
class ActivityCallback(private val fragment: NotificationFragment, private val kind: Int) : (Any) -> Unit {
    override fun invoke(activity: Any) {
        val title = AppPreferences.getInstance().getTranslation("notification", "Notification")
        if (kind == 0) {
            (activity as MainActivity).setToolbarTitle(title)
        } else {
            (activity as NavigationActivity).toolbar.title = title
            activity.shouldShowClearAllButton(false)
        }
    }
}
