// Stand-in for the messenger RPC's default continuation (obfuscated library internal named by the tree): a reply bundle
// that carries an error becomes a failure.
package continuations

import android.os.Bundle
import tasks.Task
import tasks.TaskContinuation
import java.io.IOException

class RpcContinuations {
    companion object {
        @JvmField val DEFAULT = TaskContinuation { task: Task<*> ->
            val reply = task.result() as Bundle?
            if (reply != null && reply.containsKey("error")) throw IOException(reply.getString("error"))
            reply
        }
    }
}
