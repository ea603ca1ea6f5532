// Stand-in for an R8-merged lambda of the FingerprintJS Android SDK (obfuscated internal, SDK not served); case 4:
// whether a signal's key is among the captured (key, provider) pairs.
package z

import kotlin.jvm.internal.Lambda
import p6.Signal

class g_2(private val captured: Any?, private val kind: Int) : Lambda<Boolean>(1), (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean =
        when (kind) {
            4 -> (captured as List<*>).any { (it as Pair<*, *>).first == (p1 as Signal).key }
            else -> throw IllegalArgumentException("kind $kind")
        }
}
