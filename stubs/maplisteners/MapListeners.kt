// Stand-ins for GMS maps' listener interfaces and their binder stubs (obfuscated library internals named by the tree): the
// map calls a stub by transaction 1, and the stub calls its listener.
package maplisteners

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.model.LatLng
import mapbinder.MarkerDelegate
import mapbinder.MarkerDelegateProxy
import mapmodel.MapMarker

fun interface OnMapClickListener {
    fun onMapClick(latLng: LatLng)
}

fun interface OnMarkerClickListener {
    fun onMarkerClick(marker: MapMarker): Boolean
}

fun interface OnInfoWindowClickListener {
    fun onInfoWindowClick(marker: MapMarker)
}

abstract class ListenerStub : Binder(), IInterface {
    override fun asBinder(): IBinder = this

    protected fun readMarker(data: Parcel): MapMarker {
        val binder = data.readStrongBinder()
        val local = binder.queryLocalInterface(MarkerDelegate.DESCRIPTOR)
        return MapMarker(if (local is MarkerDelegate) local else MarkerDelegateProxy(binder))
    }

    abstract fun onCall(data: Parcel, reply: Parcel?)

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.maps.internal.IMapListener"
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        onCall(data, reply)
        return true
    }
}

class MapClickListenerStub(private val listener: OnMapClickListener) : ListenerStub() {
    override fun onCall(data: Parcel, reply: Parcel?) {
        listener.onMapClick(LatLng.CREATOR.createFromParcel(data))
        reply?.writeNoException()
    }
}

class CameraIdleListenerStub(private val listener: OnCameraIdleListener) : ListenerStub() {
    override fun onCall(data: Parcel, reply: Parcel?) {
        listener.onCameraIdle()
        reply?.writeNoException()
    }
}

class MarkerClickListenerStub(private val listener: OnMarkerClickListener) : ListenerStub() {
    override fun onCall(data: Parcel, reply: Parcel?) {
        val handled = listener.onMarkerClick(readMarker(data))
        reply?.writeNoException()
        reply?.writeInt(if (handled) 1 else 0)
    }
}

class InfoWindowClickListenerStub(private val listener: OnInfoWindowClickListener) : ListenerStub() {
    override fun onCall(data: Parcel, reply: Parcel?) {
        listener.onInfoWindowClick(readMarker(data))
        reply?.writeNoException()
    }
}

/** The map's my-location button was tapped. */
fun interface LocationButtonListener {
    fun onLocationButtonClick()
}

/** A marker was tapped (the tap is always handled: the map opens no window of its own). */
fun interface MarkerClickListener {
    fun onMarkerClick(marker: MapMarker)
}
