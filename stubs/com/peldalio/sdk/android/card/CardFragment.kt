// Stand-in for the payment SDK's card page (not served; no card intent is opened by the app): only the observer
// bodies that the SDK's merged ObserverDispatcher calls.
package com.peldalio.sdk.android.card

import androidx.fragment.app.Fragment
import dispatch.DispatchTarget

class CardFragment : Fragment() {
    companion object {
        /** The screen's observer body (R8 outlined it): the observed value goes to the handler. */
        @JvmStatic
        fun onObservedValue(value: Any?, handler: DispatchTarget) {
            handler(value)
        }

        @JvmStatic
        fun onObservedResult(value: Any?, handler: DispatchTarget) {
            handler(value)
        }
    }
}
