package tasks

import com.ixravel.base.BaseActivity

/** Main-thread work on the home activity; kind 1: its loading dialog goes once an item is opened. */
class EncodeContext(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            activity.dismissDialogs()
        }
    }
}
