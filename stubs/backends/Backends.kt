// Stand-ins for the datatransport runtime's merged factories of the creation-context factory and schema manager (kind 0, 1),
// and of the metadata backend registry (library internals named by the tree).
package backends

import android.content.Context
import di.InstanceSupplier
import store.SchemaManager
import wiring.wired

class BackendPart(private val first: InstanceSupplier, private val second: InstanceSupplier, private val third: InstanceSupplier, private val kind: Int) : InstanceSupplier {
    override fun get(): Any? = when (kind) {
        0 -> wired("CreationContextFactory", first, second, third)
        else -> SchemaManager(first.get() as Context, second.get() as String, third.get() as Int)
    }
}

class BackendRegistry(private val context: InstanceSupplier, private val creationContextFactory: InstanceSupplier) : InstanceSupplier {
    override fun get(): Any? = wired("MetadataBackendRegistry", context, creationContextFactory)
}
