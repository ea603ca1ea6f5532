// Stands in for androidx.collection.ScatterMap's storage, whose fields are not public to Kotlin: one metadata
// byte a slot packed eight to a Long (0x80 empty, 0xFE deleted, below 128 full), and the keys and values by slot.
package app.support

class PackedMap(
    @JvmField val metadata: LongArray,
    @JvmField val keys: Array<Any?>,
    @JvmField val values: Array<Any?>,
)

data class PackedEntry(val key: Any?, val value: Any?)
