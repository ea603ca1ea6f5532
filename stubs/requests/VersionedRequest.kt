// Stands in for a Play services registration request (obfuscated internal): registers the callback with the
// registry at the given version.
package requests

class VersionedRequest(
    val registry: Any?,
    val onResult: (Any?) -> Unit,
    val onCancel: (Any?) -> Unit,
    val version: Int,
    val kind: Int,
) {
    /** Hands the registry's current value to the callback. */
    fun run() = onResult(registry)
}
