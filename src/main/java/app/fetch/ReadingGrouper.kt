/*
 * Splits a ReadingBatch into three parts: the base entries, the key-value pairs shared by the
 * groups, and what is left in each group. It returns these as maps under BaseKey, SharedKey and
 * ReadingKey.
 */
package app.fetch

import app.model.ReadingBatch

object ReadingGrouper : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        val batch = o as ReadingBatch
        val base = batch.base
        val groups = batch.groups
        val size = groups.size
        // Pairs found once per group are shared; they are listed separately and removed from every group
        val allPairs = groups.flatten()
        // The shared test counts occurrences across all groups together. With 3 groups, a pair is
        // shared when it appears 3 times in total. With no groups, nothing is shared.
        val duplicatePairs = allPairs.groupBy { it }
            .filter { it.value.size == size }
            .keys
            .map { it }
        // Entries are removed by key alone. If ("t", 1) is shared, a ("t", 2) entry is also
        // dropped from every group.
        val duplicateKeys = duplicatePairs.map { (key, _) -> key }.toSet()
        val remaining = groups.map { group -> group.filter { (key, _) -> key !in duplicateKeys } }

        return mapOf(
            BaseKey.value() to base.toMap(),
            SharedKey.value() to duplicatePairs.toMap(),
            ReadingKey.value() to remaining.map { r -> r.toMap() }
        )
    }
}
