// Stand-in for Google Play services' fused location service (a device service this host lacks): a binder answering the
// client's update requests (codes 59 and 88) with the position set here; a test sets it with setPosition.
package locationclient

import android.location.Location
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import com.google.android.gms.location.LocationRequest

class StandInLocationService : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface(DESCRIPTOR)
        data.readInt()
        when (code) {
            59 -> {
                data.readInt()
                data.readParcelable<LocationRequest>(LocationRequest::class.java.classLoader)
                val transport = data.readStrongBinder() as CallbackTransport?
                val callback = data.readStrongBinder() as TransportResultCallback?
                callback?.onResult(true)
                if (transport != null) deliver(transport)
            }
            88 -> {
                data.readInt()
                data.readStrongBinder()
                val transport = data.readStrongBinder() as CallbackTransport?
                data.readString()
                data.readInt()
                data.readParcelable<LocationRequest>(LocationRequest::class.java.classLoader)
                (data.readStrongBinder() as StatusCallback?)?.onResult(true)
                if (transport != null) deliver(transport)
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
        reply?.writeNoException()
        return true
    }

    /**
     * Each request gets at most one delivery: the position as it is when the request arrives,
     * posted to the main looper. Nothing is sent while the position is null. Google Play services
     * instead keeps sending fixes at the requested interval until the updates are removed.
     */
    private fun deliver(transport: CallbackTransport) {
        val fix = position ?: return
        Handler(Looper.getMainLooper()).post { transport.onLocationResult(Location(fix)) }
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService"

        /** The device's position; null while it has no fix. */
        @Volatile @JvmField var position: Location? = null

        @JvmStatic fun setPosition(latitude: Double, longitude: Double) {
            position = Location("fused").also {
                it.latitude = latitude
                it.longitude = longitude
                it.time = System.currentTimeMillis()
            }
        }
    }
}
