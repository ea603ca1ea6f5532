package callbacks

import analytics.AnalyticsLogger
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Kind 3: a promotion was picked from the promotions list. */
class SelectorAction(private val kind: Int, private val fragment: Fragment, private val selected: Any?) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        if (kind == 3) AnalyticsLogger.logEvent("select_promotion")
    }
}
