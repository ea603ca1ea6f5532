// Stand-ins for the SMS retriever client's internals (obfuscated library internals named by the tree): the client, its
// service proxy, and the callback binder that completes the call's task.
package smsretriever

import android.os.Binder
import android.os.IBinder
import binderproxy.BaseProxy
import gmsclient.ServiceClient
import tasks.TaskSource

class SmsServiceProxy(remote: IBinder) : BaseProxy(remote, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")

class SmsClient(private val service: IBinder) : ServiceClient() {
    override fun getService(): Any = SmsServiceProxy(service)
}

class SmsCallback(@JvmField val source: TaskSource) : Binder()
