// Stands in for the image picker library (com.nguyenhoanglam.imagepicker, not served): its message bar, whose
// action tap (R8 name b) hides the bar and runs the action.
package com.nguyenhoanglam.imagepicker.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class SnackBarView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun b(bar: SnackBarView, listener: View.OnClickListener, v: View) {
            bar.visibility = View.GONE
            listener.onClick(v)
        }
    }
}
