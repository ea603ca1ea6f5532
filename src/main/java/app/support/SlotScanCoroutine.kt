package app.support

import iteration.ElementCollector

// Emits every occupied slot of the map as a key/value entry.
suspend fun slotScan(g: PackedMap, collector: ElementCollector) {
    val m = g.metadata
    val i = m.size - 2
    // Fewer than two metadata words means there is no group to scan.
    if (i < 0) return

    var j = 0
    while (true) {
        var w = m[j]
        // A set of group words is skipped without reading its slots; slots are decoded only when
        // this check lets the group through.
        if (((w.inv() shl 7) and w and -9187201950435737472L) != -9187201950435737472L) {
            // the last group holds 7 slots, every other group 8
            val diff = j - i
            val realOccupied = 8 - diff.inv().ushr(31)

            for (s in 0 until realOccupied) {
                // A slot counts as occupied when its low metadata byte is below 128; the word is
                // shifted right to reach the next slot.
                if (w and 255L < 128) {
                    val index = (j shl 3) + s
                    collector.emit(PackedEntry(g.keys[index], g.values[index]))
                }
                w = w shr 8
            }
            if (realOccupied != 8) return
        }
        if (j == i) return
        j++
    }
}
