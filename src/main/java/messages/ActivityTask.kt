package messages

import com.ixravel.base.BaseActivity
import com.ixravel.newmenu.views.NewMenuFragment

/** UI-thread steps on an activity: kind 6 shows a message, kind 7 opens the menu screen's current item. */
class ActivityTask(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (first as BaseActivity).showAlertDialog("", second as String)
            7 -> {
                val fragment = second as NewMenuFragment
                fragment.onMenuItemSelected(fragment.menuPresenter.menuCategory, fragment.menuPresenter.menuItem)
            }
        }
    }
}
