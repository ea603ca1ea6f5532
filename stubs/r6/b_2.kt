// Stand-in for the FingerprintJS Android SDK's stability level (obfuscated internal, SDK not served): a level takes
// the signals of its own and the more stable levels.
package r6

enum class b_2 {
    STABLE,
    OPTIMAL,
    UNIQUE,
}
