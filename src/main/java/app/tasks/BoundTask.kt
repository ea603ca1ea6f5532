package app.tasks

import app.network.ConnectivityCallback

/** A deferred initializer bound to its owner; kind 6 makes the network callback of a connection-state live data. */
class BoundTask(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> ConnectivityCallback(owner, 2)
        else -> null
    }
}
