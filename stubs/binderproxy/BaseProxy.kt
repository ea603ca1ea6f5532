// Stand-in for GMS's AIDL base proxy (obfuscated library internal named by the tree; the served one keeps these members
// protected): a parcel with the interface token, and transactions that rethrow the remote side's exception.
package binderproxy

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

open class BaseProxy(@JvmField val remote: IBinder, private val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote

    fun obtainData(): Parcel = Parcel.obtain().also { it.writeInterfaceToken(descriptor) }

    fun callForResult(code: Int, data: Parcel): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
            return reply
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
    }

    fun call(code: Int, data: Parcel) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
