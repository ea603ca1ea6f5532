// Stand-in for the FingerprintJS Android SDK's fingerprint request holder (obfuscated internal, SDK not served):
// one builder per fingerprint asked for, each reading its signals from a context.
package u4

import android.content.Context

class r_2(private val builders: List<Builder>) {
    fun f(): List<Builder> = builders

    class Builder(@JvmField val a: Context)
}
