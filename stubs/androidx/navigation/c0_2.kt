// Stand-in for an obfuscated merged-lambda class (R8 internal named by the tree); only the kind this tree builds here.
package androidx.navigation

import com.ixravel.base.BaseActivity

/** Kind 14: shows the message in the activity's alert dialog. */
class c0_2(private val message: String, private val kind: Int) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        if (kind == 14) activity.showAlertDialog("", message)
    }
}
