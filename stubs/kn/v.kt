// Stand-in for an obfuscated Kotlin collections helper named by the FingerprintJS SDK code: flatten.
package kn

object v {
    @JvmStatic
    fun <T> b0(lists: Iterable<Iterable<T>>): List<T> = lists.flatten()
}
