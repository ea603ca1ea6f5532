package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The sign-in screen's result ("login") to a fragment that opened it, through the parent fragment manager. */
object FragmentResults {
    @JvmStatic
    fun setFragmentResultListener(fragment: Fragment, listener: (String, Bundle) -> Unit) {
        fragment.parentFragmentManager.setFragmentResultListener("login", fragment) { key, bundle -> listener(key, bundle) }
    }

    @JvmStatic
    fun clear(fragment: Fragment) {
        fragment.parentFragmentManager.clearFragmentResultListener("login")
    }
}
