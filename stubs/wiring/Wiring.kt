// Stand-ins for the datatransport runtime's Dagger wiring (DoubleCheck, InstanceFactory) and its wired components, each holding
// the dependencies it was built from (library internals named by the tree).
package wiring

import di.InstanceSupplier

class CachingSupplier private constructor(private val delegate: InstanceSupplier) : InstanceSupplier {
    @Volatile
    private var instance: Any? = null
    private var done = false

    override fun get(): Any? = synchronized(this) {
        if (!done) {
            instance = delegate.get()
            done = true
        }
        instance
    }

    companion object {
        @JvmStatic
        fun of(delegate: InstanceSupplier): InstanceSupplier = delegate as? CachingSupplier ?: CachingSupplier(delegate)
    }
}

class InstanceHolder(private val instance: Any) : InstanceSupplier {
    override fun get(): Any = instance
}

class Wired(@JvmField val name: String, @JvmField val dependencies: List<Any?>)

fun wired(name: String, vararg suppliers: InstanceSupplier): Wired = Wired(name, suppliers.map { it.get() })
