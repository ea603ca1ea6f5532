package app.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object FragmentExtensions {
    /** Runs [action] with the fragment's activity; a detached fragment runs nothing. */
    fun withActivity(fragment: Fragment, action: (FragmentActivity) -> Unit) {
        fragment.activity?.let(action)
    }
}
