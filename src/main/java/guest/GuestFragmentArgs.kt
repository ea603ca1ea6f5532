package guest

import android.os.Bundle
import androidx.navigation.NavArgs

/** The guest sign-in screen's arguments: whether the customer goes on to checkout. */
data class GuestFragmentArgs(val checkout: Boolean = false) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putBoolean("checkout", checkout) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuestFragmentArgs {
            bundle.classLoader = GuestFragmentArgs::class.java.classLoader
            return GuestFragmentArgs(if (bundle.containsKey("checkout")) bundle.getBoolean("checkout") else false)
        }
    }
}
