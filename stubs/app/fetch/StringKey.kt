// Stand-in for the device-signal SDK's storage key (library internal named by the tree).
package app.fetch

class StringKey(private val value: String) {
    fun asString(): String = value
}
