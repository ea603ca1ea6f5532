// Stand-in for the map that Google Play services draws (a device service this host lacks): a binder answering the map
// delegate's calls. It keeps the markers it was given, the camera position, padding, UI settings and listeners; a test
// acts as the user through moveCamera (a pan that ends in camera idle), tapMarker and tapInfoWindow.
package mapdelegate

import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.services.MapServiceHolder
import app.session.MapReadyListener
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import mapbinder.MarkerDelegate
import mapmodel.MapMarkerOptions
import objectwrap.WrappedObject

class StandInMap : Binder() {
    @JvmField var camera: CameraPosition = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 2f)
    @JvmField val markers = ArrayList<StandInMarker>()
    @JvmField val padding = IntArray(4)
    @JvmField val uiSettings = StandInUiSettings()
    private val listeners = HashMap<Int, IBinder?>()
    private var nextId = 0

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface(DESCRIPTOR)
        when (code) {
            CAMERA_POSITION -> {
                reply?.writeNoException()
                reply?.writeInt(1)
                camera.writeToParcel(reply!!, 0)
                return true
            }
            ANIMATE_CAMERA -> {
                camera = (data.readStrongBinder() as WrappedObject).value as CameraPosition
                notifyIdle()
            }
            ADD_MARKER -> {
                val options = if (data.readInt() == 0) MapMarkerOptions() else MapMarkerOptions.CREATOR.createFromParcel(data)
                val marker = StandInMarker(options.id ?: "m" + nextId++, options, this)
                markers.add(marker)
                reply?.writeNoException()
                reply?.writeStrongBinder(marker)
                return true
            }
            UI_SETTINGS -> {
                reply?.writeNoException()
                reply?.writeStrongBinder(uiSettings)
                return true
            }
            MAP_CLICK, INFO_WINDOW_CLICK, MARKER_CLICK, CAMERA_IDLE -> listeners[code] = data.readStrongBinder()
            PADDING -> for (i in 0 until 4) padding[i] = data.readInt()
            else -> return super.onTransact(code, data, reply, flags)
        }
        reply?.writeNoException()
        return true
    }

    private fun callListener(code: Int, write: (Parcel) -> Unit): Parcel? {
        val listener = listeners[code] ?: return null
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        data.writeInterfaceToken(maplisteners.ListenerStub.DESCRIPTOR)
        write(data)
        listener.transact(1, data, reply, 0)
        data.recycle()
        reply.setDataPosition(0)
        reply.readException()
        return reply
    }

    private fun notifyIdle() {
        callListener(CAMERA_IDLE) {}?.recycle()
    }

    /** The user pans the map to a position; the camera stops there. */
    fun moveCamera(target: LatLng) {
        camera = CameraPosition.fromLatLngZoom(target, camera.zoom)
        notifyIdle()
    }

    /** The user taps a marker: the marker click listener runs, or else the marker's window opens. */
    fun tapMarker(marker: StandInMarker): Boolean {
        val reply = callListener(MARKER_CLICK) { it.writeStrongBinder(marker) } ?: return false
        return (reply.readInt() != 0).also { reply.recycle() }
    }

    fun tapInfoWindow(marker: StandInMarker) {
        callListener(INFO_WINDOW_CLICK) { it.writeStrongBinder(marker) }?.recycle()
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate"
        const val UI_DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate"
        const val CAMERA_POSITION = 1
        const val ANIMATE_CAMERA = 5
        const val ADD_MARKER = 11
        const val UI_SETTINGS = 25
        const val MAP_CLICK = 28
        const val INFO_WINDOW_CLICK = 30
        const val PADDING = 39
        const val MARKER_CLICK = 42
        const val CAMERA_IDLE = 99
    }
}

class StandInUiSettings : Binder() {
    @JvmField val enabled = HashMap<Int, Boolean>()

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface(StandInMap.UI_DESCRIPTOR)
        enabled[code] = data.readInt() != 0
        reply?.writeNoException()
        return true
    }
}

class StandInMarker(private val id: String, @JvmField val options: MapMarkerOptions, private val map: StandInMap) : Binder(), MarkerDelegate {
    @JvmField var enabled = true

    init {
        attachInterface(this, MarkerDelegate.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this
    override fun remove() {
        map.markers.remove(this)
    }
    override fun getId() = id
    override fun getPosition(): LatLng = options.position!!
    override fun getTitle(): String? = options.title
    override fun setTitle(title: String?) {
        options.title = title
    }
    override fun setIcon(icon: WrappedObject?) {
        options.icon = icon
    }
    override fun setAlpha(alpha: Float) {
        options.alpha = alpha
    }
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}

/** Stands where the map fragment goes: a blank view, and the map handed to whoever asks for it once created. */
open class StandInMapFragment : Fragment() {
    @JvmField val map = StandInMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun getMapAsync(listener: MapReadyListener) {
        Handler(Looper.getMainLooper()).post { listener.onMapReady(MapServiceHolder(MapDelegateProxy(map))) }
    }
}
