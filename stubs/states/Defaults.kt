// Stands in for a Play services listener's default result (obfuscated internal): no value.
package states

object Defaults {
    val fallback: Any? = null
}
