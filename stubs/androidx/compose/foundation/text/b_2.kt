// Stand-in for outlined string-building helpers (obfuscated library internal named by the tree).
package androidx.compose.foundation.text

object b_2 {
    @JvmStatic
    fun q(a: String, b: String): String = a + b

    @JvmStatic
    fun u(s: String): StringBuilder = StringBuilder(s)
}
