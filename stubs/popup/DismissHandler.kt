// Stand-in for the popup menu's dismiss relay of a merged-lambda class (library internal named by the tree).
package popup

import android.widget.PopupWindow

class DismissHandler(private val owner: Any, private val kind: Int) : PopupWindow.OnDismissListener {
    // No dismiss listener is set on this popup, so there is nobody to tell.
    override fun onDismiss() {}
}
