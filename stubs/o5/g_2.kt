// Stand-in for the FingerprintJS Android SDK's hasher (obfuscated internal, SDK not served): SHA-256 in hex.
package o5

import java.security.MessageDigest

class g_2 {
    companion object {
        @JvmStatic
        fun b(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
