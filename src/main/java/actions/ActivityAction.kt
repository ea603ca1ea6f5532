package actions

import com.ixravel.base.BaseActivity

/** An action on the host activity; kind 7 shows the loading dialog while a request runs. */
class ActivityAction(private val kind: Int) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        if (kind == 7) activity.showLoadingDialog()
    }
}
