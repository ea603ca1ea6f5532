// Stand-in for the FingerprintJS Android SDK's signal key and signal (obfuscated internals, SDK not served): a key
// names a signal, the stability level it belongs to and the version that added it; a signal is a key with its value.
package p6

import app.fingerprint.FingerprintVersion

class v(
    @JvmField val name: String,
    @JvmField val stabilityLevel: r6.b_2,
    @JvmField val addedIn: FingerprintVersion = FingerprintVersion.V_1,
)

class Signal(@JvmField val key: v, @JvmField val value: Any?)

/** A signal class's companion: hands out its key. */
class SignalInfo(private val key: v) {
    fun d(): v = key

    fun f(): v = key
}
