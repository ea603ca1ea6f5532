// Stand-in for an obfuscated Kotlin collections helper named by the FingerprintJS SDK code: filter.
package kn

object y_2 {
    @JvmStatic
    fun <T> b1(predicate: (T) -> Boolean, list: Iterable<T>): List<T> = list.filter(predicate)
}
