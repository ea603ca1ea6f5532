// Stand-ins for GMS maps' parcel helpers and marker delegate (obfuscated library internals named by the tree): a present
// parcelable or an interface's binder written to a parcel, and a marker's delegate, local or through its proxy.
package mapbinder

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import binderproxy.BaseProxy
import com.google.android.gms.maps.model.LatLng
import objectwrap.WrappedObject

class MapParcels {
    companion object {
        @JvmStatic fun writeParcelable(data: Parcel, value: Parcelable?) {
            if (value == null) {
                data.writeInt(0)
            } else {
                data.writeInt(1)
                value.writeToParcel(data, 0)
            }
        }

        @JvmStatic fun writeInterface(data: Parcel, value: IInterface?) {
            data.writeStrongBinder(value?.asBinder())
        }
    }
}

interface MarkerDelegate : IInterface {
    fun remove()
    fun getId(): String
    fun getPosition(): LatLng
    fun getTitle(): String?
    fun setTitle(title: String?)
    fun setIcon(icon: WrappedObject?)
    fun setAlpha(alpha: Float)
    fun setEnabled(enabled: Boolean)

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate"
        const val REMOVE = 1
        const val GET_ID = 2
        const val GET_POSITION = 4
        const val GET_TITLE = 6
        const val SET_TITLE = 5
        const val SET_ICON = 18
        const val SET_ALPHA = 26
        const val SET_ENABLED = 14
    }
}

class MarkerDelegateProxy(remote: IBinder) : BaseProxy(remote, MarkerDelegate.DESCRIPTOR), MarkerDelegate {
    override fun remove() = call(MarkerDelegate.REMOVE, obtainData())
    override fun getId(): String = callForResult(MarkerDelegate.GET_ID, obtainData()).let { r -> r.readString()!!.also { r.recycle() } }
    override fun getPosition(): LatLng = callForResult(MarkerDelegate.GET_POSITION, obtainData()).let { r ->
        LatLng.CREATOR.createFromParcel(r).also { r.recycle() }
    }
    override fun getTitle(): String? = callForResult(MarkerDelegate.GET_TITLE, obtainData()).let { r -> r.readString().also { r.recycle() } }
    override fun setTitle(title: String?) = call(MarkerDelegate.SET_TITLE, obtainData().also { it.writeString(title) })
    override fun setIcon(icon: WrappedObject?) = call(MarkerDelegate.SET_ICON, obtainData().also { it.writeStrongBinder(icon) })
    override fun setAlpha(alpha: Float) = call(MarkerDelegate.SET_ALPHA, obtainData().also { it.writeFloat(alpha) })
    override fun setEnabled(enabled: Boolean) = call(MarkerDelegate.SET_ENABLED, obtainData().also { it.writeInt(if (enabled) 1 else 0) })
}
