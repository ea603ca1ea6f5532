// Stand-in for the map that Google Play services draws (a device service this host lacks): a binder answering the map
// delegate's calls. It keeps the markers it was given, the camera position, padding, UI settings and listeners; a test
// acts as the user through moveCamera (a pan that ends in camera idle), tapMarker and tapInfoWindow. Its view is a
// plain ground with each marker as a dot (and its title) where the camera puts it.
package mapdelegate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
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
    /** The view that draws this map, redrawn after each change. */
    @JvmField var view: View? = null

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface(DESCRIPTOR)
        view?.postInvalidate()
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
        view?.postInvalidate()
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
        map.view?.postInvalidate()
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

/** Stands where the map fragment goes: the map's view, and the map handed to whoever asks for it once created. */
open class StandInMapFragment : Fragment() {
    @JvmField val map = StandInMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StandInMapView(inflater.context, map)

    fun getMapAsync(listener: MapReadyListener) {
        Handler(Looper.getMainLooper()).post { listener.onMapReady(MapServiceHolder(MapDelegateProxy(map))) }
    }
}

/** Draws the markers around the camera's target at its zoom (Web Mercator on 256 px tiles). */
class StandInMapView(context: Context, private val map: StandInMap) : FrameLayout(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setBackgroundColor(0xFFE6E8E1.toInt())
        setWillNotDraw(false)
        map.view = this
    }

    override fun onDraw(canvas: Canvas) {
        val density = resources.displayMetrics.density
        val scale = 256 * Math.pow(2.0, map.camera.zoom.toDouble()) * density
        val center = project(map.camera.target)
        paint.textSize = 12 * density
        for (marker in map.markers.toList()) {
            val point = project(marker.getPosition())
            val x = (width / 2 + (point[0] - center[0]) * scale).toFloat()
            val y = (height / 2 + (point[1] - center[1]) * scale).toFloat()
            paint.color = 0xFFD32F2F.toInt()
            canvas.drawCircle(x, y, 7 * density, paint)
            paint.color = 0xFF333333.toInt()
            marker.getTitle()?.let { canvas.drawText(it, x + 10 * density, y + 4 * density, paint) }
        }
    }

    private fun project(at: LatLng): DoubleArray {
        val lat = Math.toRadians(at.latitude)
        return doubleArrayOf((at.longitude + 180) / 360, (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2)
    }
}
