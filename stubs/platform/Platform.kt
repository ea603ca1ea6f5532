// Stands in for Play services' listener registration internals (obfuscated): a result listener, the callback
// that hands it results, and a service registered with under a version.
package platform

interface ResultListener {
    fun onResult(value: Any?)

    fun onFailure(error: Exception)
}

class ListenerCallback(private val listener: ResultListener, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = listener.onResult(value)
}

interface VersionedService {
    val registry: Any?
    val version: Int
}
