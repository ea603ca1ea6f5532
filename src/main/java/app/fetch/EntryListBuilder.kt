/*
 * Builds a two-entry map from a RequestSpec, with its type under TypeKey's value and its status
 * under StatusKey's value.
 */
package app.fetch

import app.fetch.RequestSpec

object EntryListBuilder : (RequestSpec) -> Any {

    override fun invoke(n: RequestSpec): Any {
        return mapOf(
            TypeKey.value() to n.type,
            StatusKey.value() to n.status
        )
    }
}
