/*
 * A Runnable that logs a view_item analytics event and then starts the navigation activity on the
 * menu item destination. The category id, the item id and a cart position of -1 travel as extras.
 */
package launchers

import android.app.Activity
import android.content.Intent
import analytics.AnalyticsLogger
import com.ixravel.main.NavigationActivity
import com.lorenzo.android.R

/** Kind 4: opens the item screen for a category and item id. */
class ItemLauncher(
    private val owner: Any,
    private val activity: Activity,
    private val categoryId: String,
    private val itemId: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        AnalyticsLogger.logEvent("view_item")
        activity.startActivity(
            Intent(activity, NavigationActivity::class.java)
                .putExtra("navigation", R.id.nav_menu_item)
                .putExtra("menu_category_id", categoryId)
                .putExtra("menu_item_id", itemId)
                .putExtra("cart_menu_item_position", -1)
        )
    }
}
