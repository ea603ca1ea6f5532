// Stand-ins for the datatransport runtime's merged scheduling factories (library internals named by the tree): scheduler config
// from a clock and package name from the context (SchedulerPart kinds 0, 1); work scheduler and work initializer (SchedulerFactory kinds 0, 1).
package scheduling

import android.content.Context
import di.InstanceSupplier
import wiring.wired

class SchedulerPart(private val source: InstanceSupplier, private val kind: Int) : InstanceSupplier {
    override fun get(): Any? = when (kind) {
        0 -> wired("SchedulerConfig", source)
        else -> (source.get() as Context).packageName
    }
}

class SchedulerFactory private constructor(private val parts: Array<out InstanceSupplier>, private val kind: Int) : InstanceSupplier {
    constructor(a: InstanceSupplier, b: InstanceSupplier, c: InstanceSupplier, d: InstanceSupplier, kind: Int) : this(arrayOf(a, b, c, d), kind)

    override fun get(): Any? = wired(if (kind == 0) "WorkScheduler" else "WorkInitializer", *parts)
}
