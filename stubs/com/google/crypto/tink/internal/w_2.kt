// Stand-in for a merged precondition helper (checkNotNull) (obfuscated library internal named by the tree),
// with the merged helper that turns a list of results into one result of a list.
package com.google.crypto.tink.internal

object w_2 {
    @JvmStatic
    fun j(reference: Any?): Any {
        if (reference == null) throw NullPointerException()
        return reference
    }

    /** checkNotNull with a message. */
    @JvmStatic
    fun i(reference: Any?, message: String?): Any {
        if (reference == null) throw NullPointerException(message)
        return reference
    }

    /** checkNotEmpty: the string, or an exception with the message when it is null or empty. */
    @JvmStatic
    fun g(message: String?, value: String?): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message)
        return value
    }

    /** The datatransport runtime's executor provider. */
    @JvmField
    val c: di.InstanceSupplier = di.InstanceSupplier { java.util.concurrent.Executors.newSingleThreadExecutor() }

    /** The datatransport runtime's event store configuration provider (its defaults). */
    @JvmField
    val e: di.InstanceSupplier = di.InstanceSupplier { store.EventStoreConfig() }

    /** The values of all results in their order, or the first failure among them. */
    @JvmStatic
    fun <T> n(results: List<Result<T>>): Result<List<T>> = runCatching { results.map { it.getOrThrow() } }
}
