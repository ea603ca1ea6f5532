/*
 * Builds NavDirections for the notification list's two outgoing actions. Each pairs an action id
 * from resources with a Bundle holding one string argument under a fixed key.
 */
package com.ixravel.notification.views

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorenzo.android.R

/** The notification list's navigation actions (Safe Args). */
class NotificationsFragmentDirections private constructor() {
    /**
     * As a data class, two Actions with the same id and arguments compare equal. The private outer
     * constructor leaves the companion functions as the only way to build one.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionNotificationsFragmentToCampaignDetails(campaign: String): NavDirections =
            Action(R.id.action_notificationsFragment_to_campaignDetails, Bundle().apply { putString("campaign", campaign) })

        fun actionNotificationsFragmentToNotificationFragment(idNotification: String): NavDirections =
            Action(R.id.action_notifications_to_notification, Bundle().apply { putString("idNotification", idNotification) })
    }
}
