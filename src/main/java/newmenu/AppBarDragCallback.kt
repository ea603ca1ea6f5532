package newmenu

import com.google.android.material.appbar.AppBarLayout

/** Lets the app bar be dragged directly only when allowed. */
class AppBarDragCallback(private val draggable: Boolean) : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = draggable
}
