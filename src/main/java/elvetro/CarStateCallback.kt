package elvetro

import com.ixravel.base.BaseActivity
import com.ixravel.elvetro.ElvetroFragment
import preferences.AppPreferences
import java.util.Locale

/**
 * Tells the hosting activity (kind 0 MainActivity, 1 NavigationActivity) whether the customer has
 * cars: the toolbar shows the car title, with the EDIT action only when there are cars to edit.
 */
class CarStateCallback(val hasCars: Boolean, val fragment: ElvetroFragment, val kind: Int) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        val title = AppPreferences.getInstance().getTranslation("choose_car", "CHOOSE CAR").uppercase(Locale.getDefault())
        if (kind == 0) (activity as com.ixravel.main.MainActivity).setToolbarTitle(title)
        else (activity as com.ixravel.main.NavigationActivity).setToolbarTitle(title)
        activity.setToolbarAction(if (hasCars && !fragment.selectionMode) AppPreferences.getInstance().getTranslation("edit_caps", "EDIT") else null)
    }
}
