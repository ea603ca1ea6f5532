// Stand-in for the popup menu's MenuBuilder callback of a merged-lambda class (library internal named by the tree).
package listeners

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

class MenuItemListener(private val owner: Any, private val kind: Int) : MenuBuilder.Callback {
    // No menu item click listener is set on this popup, so selections are not handled.
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    override fun onMenuModeChange(menu: MenuBuilder) {}
}
