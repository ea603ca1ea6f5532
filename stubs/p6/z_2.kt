// Stand-in for an R8-merged signal-provider lambda of the FingerprintJS Android SDK (obfuscated internal, SDK not
// served): each case reads one device setting (Settings.Global, Settings.Secure, Settings.System); null when unset.
package p6

import android.content.Context
import android.provider.Settings
import kotlin.jvm.internal.Lambda

class z_2(private val context: Context, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val resolver = context.contentResolver
        return when (kind) {
            0 -> Settings.Global.getString(resolver, Settings.Global.ADB_ENABLED)
            1 -> Settings.Global.getString(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED)
            2 -> Settings.Global.getString(resolver, Settings.Global.HTTP_PROXY)
            3 -> Settings.Global.getString(resolver, Settings.Global.TRANSITION_ANIMATION_SCALE)
            4 -> Settings.Global.getString(resolver, Settings.Global.WINDOW_ANIMATION_SCALE)
            5 -> Settings.Global.getString(resolver, Settings.Global.DATA_ROAMING)
            6 -> Settings.Secure.getString(resolver, Settings.Secure.ACCESSIBILITY_ENABLED)
            7 -> Settings.Secure.getString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            8 -> Settings.Secure.getString(resolver, Settings.Secure.TOUCH_EXPLORATION_ENABLED)
            9 -> Settings.System.getString(resolver, Settings.System.FONT_SCALE)
            10 -> Settings.System.getString(resolver, Settings.System.SCREEN_OFF_TIMEOUT)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
