/*
 * Builds the home page's navigation actions. Actions with arguments pack them into a new Bundle
 * under fixed keys; the rest carry only the action id.
 */
package app.newmenu.actions

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorenzo.android.R

/** Safe Args directions of the home page (nav_home). */
object HomepageCoordinatorDirections {
    /**
     * Holds an action id and its argument bundle, ready to be passed to NavController.navigate.
     */
    private class Direction(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /**
     * Both flags are always written, so the destination finds each key whether it is true or
     * false.
     */
    fun loginDirection(history: Boolean, account: Boolean): NavDirections =
        Direction(R.id.action_home_to_login, Bundle().apply {
            putBoolean("history", history)
            putBoolean("account", account)
        })

    fun viewMenuDirection(categoryId: String): NavDirections =
        Direction(R.id.action_home_to_menu, Bundle().apply { putString("categoryId", categoryId) })

    fun popularNowDirection(menuArray: String): NavDirections =
        Direction(R.id.action_home_to_popular_now, Bundle().apply { putString("menuArray", menuArray) })

    /**
     * ActionOnlyNavDirections carries an empty argument bundle.
     */
    fun actionHomeToAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_account)

    fun actionHomeToBranches(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_branches)

    fun actionHomeToDigitalCoupons(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_digital_coupons)

    fun actionHomeToFavorites(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_favorites)

    fun actionHomeToOrders(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_orders)
}
