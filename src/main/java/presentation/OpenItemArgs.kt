package presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorenzo.android.R

/** Opens the item screen (nav_menu_item) for a category and item; cartPosition -1 adds a new cart line. */
data class OpenItemArgs(
    val cartPosition: Int,
    val categoryId: String,
    val menuItemId: String,
    val fromUpsell: Boolean,
    val fromReorder: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.nav_menu_item

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("cart_menu_item_position", cartPosition)
            putString("menu_category_id", categoryId)
            putString("menu_item_id", menuItemId)
            putBoolean("from_upsell", fromUpsell)
            putBoolean("from_reorder", fromReorder)
        }
}
