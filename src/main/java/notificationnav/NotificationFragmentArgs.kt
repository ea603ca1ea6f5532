/*
 * Builds the notification screen's arguments from a Bundle, where the id must be a string under
 * "idNotification".
 */
package notificationnav

import android.os.Bundle
import androidx.navigation.NavArgs

/** The notification screen's navigation arguments (Safe Args). */
data class NotificationFragmentArgs(val idNotification: String) : NavArgs {
    companion object {
        /**
         * A missing key or a null value throws rather than giving an empty id.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationFragmentArgs =
            NotificationFragmentArgs(bundle.getString("idNotification") ?: throw IllegalArgumentException("Required argument \"idNotification\" is missing"))
    }
}
