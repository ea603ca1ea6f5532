// Stand-in for the FingerprintJS Android SDK's fingerprint callback (obfuscated internal, SDK not served): takes
// the computed fingerprints, or an empty text on failure.
package app.fetch

fun interface s1_2 {
    fun invoke(value: Any?)
}
