// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// Lock-based storage manager and the lazy values it makes (kotlin-reflect's LockBasedStorageManager).
package app.storage

import app.functions.ThunkSupplier

interface StorageManager

open class LockBasedStorage : StorageManager {
    @JvmField
    val lock = Any()
}

class LockingValueStore : LockBasedStorage()

/** Computes once under the storage's lock. */
class LazyValue<T>(private val storage: LockBasedStorage, private val computation: () -> T) {
    private var computed = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): T = synchronized(storage.lock) {
        if (!computed) {
            value = computation()
            computed = true
        }
        value as T
    }
}

/** Computes once under the storage's lock; null is a valid result. */
class LazyNullableValue(private val storage: LockingValueStore, private val computation: ThunkSupplier) {
    private var computed = false
    private var value: Any? = null

    operator fun invoke(): Any? = synchronized(storage.lock) {
        if (!computed) {
            value = computation.invoke()
            computed = true
        }
        value
    }
}
