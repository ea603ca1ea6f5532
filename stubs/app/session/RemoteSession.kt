// Stand-ins for GMS maps' remote fragment delegate and its map-ready callback binder (obfuscated library internals named by
// the tree): a binder proxy that writes the interface token and transacts, and the callback wrapped as a Binder.
package app.session

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import androidx.fragment.app.Fragment

interface SessionReadyCallback

class SessionReadyCallbackBinder(@JvmField val callback: SessionReadyCallback) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}

class SessionDelegate(private val remote: IBinder, private val descriptor: String) {
    fun obtainData(): Parcel = Parcel.obtain().also { it.writeInterfaceToken(descriptor) }

    fun transactVoid(code: Int, data: Parcel) {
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

class RemoteSession(@JvmField val fragment: Fragment, @JvmField val delegate: SessionDelegate)
