/*
 * Tells whether a double has a fractional part: 2.5 yes, 3.0 no.
 */
package numbers

object NumberUtils {
    @JvmStatic
    fun hasDecimals(value: Double): Boolean = value % 1.0 != 0.0
}
