// Stand-in for the datatransport runtime's Uploader factory (library internal named by the tree).
package upload

import di.InstanceSupplier
import wiring.wired

class UploadFactory(
    private val context: InstanceSupplier, private val backendRegistry: InstanceSupplier, private val eventStore: InstanceSupplier,
    private val workScheduler: InstanceSupplier, private val executor: InstanceSupplier, private val guard: InstanceSupplier,
    private val clientHealth: InstanceSupplier,
) : InstanceSupplier {
    override fun get(): Any? = wired("Uploader", context, backendRegistry, eventStore, workScheduler, executor, guard, clientHealth)
}
