package analytics

import android.util.Log
import android.view.View

/** Logs a user interaction: the handler, the control's label and the view's id. */
object InteractionLogger {
    @JvmStatic
    fun log(handler: String, label: String, view: View) {
        Log.d("Interaction", "$handler: $label (${view.id})")
    }
}
