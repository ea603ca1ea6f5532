package newmenu

import com.ixravel.main.MainActivity
import kotlin.jvm.internal.Ref

/** Kind 0: whether the main screen was opened from a link. */
class DeepLinkFlagCallback(private val flag: Ref.BooleanRef, private val kind: Int) : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        flag.element = activity.deepLinkPending
    }
}
