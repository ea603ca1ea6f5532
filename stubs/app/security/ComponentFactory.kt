// Stand-in for the datatransport runtime's merged factories (library internal named by the tree): kind 2 the SQLite event
// store, kind 1 the default scheduler, kind 0 the transport runtime.
package app.security

import di.Clock
import di.InstanceSupplier
import store.EventStoreConfig
import store.LocalEventStore
import store.SchemaManager
import wiring.wired

class ComponentFactory(
    private val a: InstanceSupplier, private val b: InstanceSupplier, private val c: InstanceSupplier,
    private val d: InstanceSupplier, private val e: InstanceSupplier, private val kind: Int,
) : InstanceSupplier {
    override fun get(): Any? = when (kind) {
        2 -> LocalEventStore(a.get() as Clock, b.get() as Clock, c.get() as EventStoreConfig, d.get() as SchemaManager, e.get() as String)
        1 -> wired("DefaultScheduler", a, b, c, d, e)
        else -> wired("TransportRuntime", a, b, c, d, e)
    }
}
