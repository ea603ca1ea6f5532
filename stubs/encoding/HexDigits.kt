// Stands in for a library's hex formatting helper (obfuscated internal): a byte as two lower-case hex digits.
package encoding

object HexDigits {
    fun format(value: Byte): String = "%02x".format(value)
}
