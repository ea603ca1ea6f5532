// Stand-ins for GMS's DeferredLifecycleHelper internals as the tree names them (obfuscated library internals): a queued
// lifecycle step and the listener that runs the queue once the remote delegate exists.
package app.lifecycle

import app.session.RemoteBindingQueue
import app.session.RemoteSession

interface PendingRequest {
    fun stage(): Int
    fun run()
}

class ActivityCallback(private val queue: RemoteBindingQueue, private val kind: Int) {
    fun onRemoteCreated(session: RemoteSession) {
        queue.remote = session
        queue.pendingRequests?.let { requests ->
            requests.forEach { it.run() }
            requests.clear()
        }
        queue.savedArgs = null
    }
}
