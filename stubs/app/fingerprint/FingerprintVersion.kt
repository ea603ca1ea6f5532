// Stand-in for the FingerprintJS Android SDK's fingerprint versions (SDK not served); declared oldest first,
// the order that ContextFingerprintTask compares by.
package app.fingerprint

enum class FingerprintVersion {
    V_1,
    V_2,
    V_3,
    V_4,
    V_5,
}
