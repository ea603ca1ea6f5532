/*
 * Checks that slotScan, run in a coroutine, emits only the entries of occupied slots across a
 * PackedMap's four 8-slot metadata words.
 */
package app.support

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SlotScanCoroutineTest {
    /**
     * Packs up to eight bytes into a long, with argument i filling bits 8i to 8i+7.
     */
    private fun word(vararg bytes: Int) =
        bytes.foldIndexed(0L) { i, acc, b -> acc or ((b.toLong() and 0xFF) shl (8 * i)) }

    @Test
    fun emitsOccupiedSlotsOfEveryGroupOnly() {
        val e = 0x80
        val metadata = longArrayOf(
            word(0x05, e, 0xFE, 0x11, e, e, e, 0x7F),
            word(e, 0xFE, e, e, e, e, e, e),
            word(e, e, 0x22, e, e, e, e, 0xFF),
            word(e, e, e, e, e, e, e, e),
        )
        val keys = Array<Any?>(24) { "k$it" }
        val values = Array<Any?>(24) { it }
        val out = mutableListOf<PackedEntry>()
        runBlocking { slotScan(PackedMap(metadata, keys, values)) { out += it } }
        // The expected slots 0, 3, 7 and 18 are the positions of the bytes below 0x80. These are
        // 0x05, 0x11 and 0x7F in word 0, and 0x22 at byte 2 of word 2, which is slot 8*2+2.
        assertEquals(listOf(0, 3, 7, 18).map { PackedEntry("k$it", it) }, out)
    }
}
