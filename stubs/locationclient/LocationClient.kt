// Stand-ins for the fused location client's internals (obfuscated library internals named by the tree): the client bound to
// the location service, its service proxy, the listener transport, the request and registration parcels, the status and
// result callbacks, and the parcel helper. The service itself is a device service: see StandInLocationService.
package locationclient

import android.location.Location
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.location.LocationHolder
import binderproxy.BaseProxy
import callbackwrap.CallbackWrapper
import com.google.android.gms.common.Feature
import com.google.android.gms.location.LocationRequest
import f8.l_2
import gmsclient.ServiceClient
import tasks.TaskSource

class ConnectionInfo(@JvmField val features: Array<Feature>?)

class LocationClient(private val service: IBinder) : ServiceClient() {
    @JvmField val listeners = HashMap<Any?, Any?>()
    @JvmField var connectionInfo: ConnectionInfo? = null

    override fun getService(): Any = LocationServiceProxy(service)
}

class LocationServiceProxy(remote: IBinder) : BaseProxy(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService")

/** Carries fixes from the service to the listener holder that its wrapper currently holds. */
class CallbackTransport(@JvmField val wrapper: CallbackWrapper) : Binder() {
    fun onLocationResult(location: Location) {
        val holder = synchronized(wrapper) { wrapper.holder as l_2? } ?: return
        holder.notifyListener { listener -> (listener as LocationHolder).tracker.onLocationChanged(location) }
    }
}

class StatusCallback(@JvmField val status: Any?, @JvmField val source: TaskSource) : Binder() {
    fun onResult(success: Boolean) {
        if (success) source.trySetResult(null) else source.setException(IllegalStateException("location updates refused"))
    }
}

class TransportResultCallback(@JvmField val source: TaskSource, @JvmField val transport: CallbackTransport) : Binder() {
    fun onResult(success: Boolean) {
        if (success) source.trySetResult(null) else source.setException(IllegalStateException("location updates refused"))
    }
}

class InternalLocationRequest(
    @JvmField val request: LocationRequest, @JvmField val clients: Any?, @JvmField val hideFromAppOps: Boolean,
    @JvmField val forceCoarse: Boolean, @JvmField val moduleId: Any?, @JvmField val throttleExempt: Boolean,
    @JvmField val bypass: Boolean, @JvmField val contextAttribution: Any?, @JvmField val maxAge: Long
)

/** Update request (op 1 registers): the transport and the result callback go as binders, the request as a parcelable. */
class LocationUpdateRequest(
    @JvmField val op: Int, @JvmField val request: InternalLocationRequest?, @JvmField val pendingIntent: Any?,
    @JvmField val transport: CallbackTransport?, @JvmField val deprecated: Any?, @JvmField val callback: TransportResultCallback?,
    @JvmField val tag: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(op)
        dest.writeParcelable(request?.request, 0)
        dest.writeStrongBinder(transport)
        dest.writeStrongBinder(callback)
        dest.writeString(tag)
    }
}

/** Callback registration (op 2 registers): the new and replaced transports go as binders. */
class ListenerRegistration(
    @JvmField val op: Int, @JvmField val replaced: CallbackTransport?, @JvmField val transport: CallbackTransport?,
    @JvmField val pendingIntent: Any?, @JvmField val deprecated: Any?, @JvmField val tag: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(op)
        dest.writeStrongBinder(replaced)
        dest.writeStrongBinder(transport)
        dest.writeString(tag)
    }
}

class ParcelWriter {
    companion object {
        /** A present parcelable: 1, then its fields. */
        @JvmStatic fun write(data: Parcel, value: Parcelable) {
            data.writeInt(1)
            value.writeToParcel(data, 0)
        }
    }
}
