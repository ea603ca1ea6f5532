// Stand-in for the image picker library's FolderFragment (not served; the picker is the system's chooser here): only the
// observer body that the payment SDK's merged ObserverDispatcher calls.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import androidx.fragment.app.Fragment
import dispatch.DispatchTarget

class FolderFragment : Fragment() {
    companion object {
        /** The screen's observer body (R8 outlined it): the observed value goes to the handler. */
        @JvmStatic
        fun onObservedValue(value: Any?, handler: DispatchTarget) {
            handler(value)
        }
    }
}
