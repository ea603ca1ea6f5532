package callbacks

import com.ixravel.base.BaseActivity

/** Steps run on an activity by kind; kind 28 is the empty one. */
class ActivityCallback(private val kind: Int) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        when (kind) {
            28 -> Unit
        }
    }
}
