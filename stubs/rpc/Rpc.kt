// Stand-ins for GMS's messenger RPC (Cloud messaging's Rpc; obfuscated library internals named by the tree): the compat
// messenger proxy, the client that sends a bundle, and its direct executor.
package rpc

import android.os.Bundle
import android.os.IBinder
import binderproxy.BaseProxy
import tasks.Task
import tasks.TaskSource
import java.util.concurrent.Executor

class MessengerCompatProxy(remote: IBinder) : BaseProxy(remote, "com.google.android.gms.iid.IMessengerCompat")

fun interface RpcClient {
    fun sendBundle(data: Bundle, result: TaskSource)

    fun send(data: Bundle): Task<Any?> = TaskSource().also { sendBundle(data, it) }.task
}

class RpcExecutors {
    companion object {
        @JvmField val DIRECT = Executor { it.run() }
    }
}
