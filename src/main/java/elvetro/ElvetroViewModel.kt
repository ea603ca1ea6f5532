package elvetro

import android.os.Bundle
import androidx.navigation.NavArgs

/** The car screen's navigation arguments (Safe Args form): "elvetro", whether the order-type screen opened it. */
data class ElvetroViewModel(val elvetroFlag: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElvetroViewModel {
            bundle.classLoader = ElvetroViewModel::class.java.classLoader
            return ElvetroViewModel(bundle.getBoolean("elvetro", false))
        }
    }
}
