// Stand-in for the FingerprintJS Android SDK's signal filter (obfuscated internal, SDK not served): a signal is
// read only when its key belongs to the version and stability level asked for.
package q5

import app.fingerprint.FingerprintVersion
import p6.Signal
import p6.v

object l_2 {
    @JvmStatic
    fun m(version: FingerprintVersion, stabilityLevel: r6.b_2, key: v, provider: () -> Any?): Signal? =
        if (key.addedIn <= version && key.stabilityLevel <= stabilityLevel) Signal(key, provider()) else null
}
