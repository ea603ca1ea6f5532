// Stand-in for the FingerprintJS Android SDK's fingerprint builder (SDK not served): the hash of the signals.
package app.fingerprint

import p6.Signal

object FingerprintBuilder {
    /** The hash of the signals' names and values, joined in their order. */
    @JvmStatic
    fun a(signals: List<Signal>): String = o5.g_2.b(signals.joinToString("") { it.key.name + "=" + it.value + ";" })
}
