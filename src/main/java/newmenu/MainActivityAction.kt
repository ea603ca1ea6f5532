package newmenu

import com.ixravel.main.MainActivity

/** Kind 0: the main screen may open other screens again; kind 2: it may not. */
class MainActivityAction(private val kind: Int) : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        activity.isNavigationEnabled = kind != 2
    }
}
