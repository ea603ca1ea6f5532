// Stand-ins for GMS maps' MarkerOptions and Marker as the tree names them (obfuscated library internals): the options a
// marker is added with, sent to the map as a parcelable, and the marker, which talks to its delegate.
package mapmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import mapbinder.MarkerDelegate
import objectwrap.WrappedObject

open class MapMarkerOptions() : Parcelable {
    @JvmField var id: String? = null
    @JvmField var position: LatLng? = null
    @JvmField var title: String? = null
    @JvmField var icon: WrappedObject? = null
    @JvmField var anchorX = 0.5f
    @JvmField var anchorY = 1f
    @JvmField var alpha = 1f

    fun setPosition(latLng: LatLng): MapMarkerOptions {
        position = latLng
        return this
    }

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order with no field headers, so createFromParcel must read
     * them in exactly this order. The library's MarkerOptions uses the SafeParcelable format
     * instead.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(position, 0)
        dest.writeString(title)
        dest.writeStrongBinder(icon)
        dest.writeFloat(anchorX)
        dest.writeFloat(anchorY)
        dest.writeFloat(alpha)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MapMarkerOptions> {
            override fun createFromParcel(source: Parcel) = MapMarkerOptions().also {
                it.id = source.readString()
                it.position = source.readParcelable(LatLng::class.java.classLoader)
                it.title = source.readString()
                it.icon = source.readStrongBinder() as WrappedObject?
                it.anchorX = source.readFloat()
                it.anchorY = source.readFloat()
                it.alpha = source.readFloat()
            }

            override fun newArray(size: Int) = arrayOfNulls<MapMarkerOptions>(size)
        }
    }
}

class MapMarker(@JvmField val delegate: MarkerDelegate) {
    fun getId(): String = delegate.getId()
    fun getPosition(): LatLng = delegate.getPosition()
    fun getTitle(): String? = delegate.getTitle()
    fun setTitle(title: String?) = delegate.setTitle(title)
    fun remove() = delegate.remove()
    fun setIcon(icon: WrappedObject?) = delegate.setIcon(icon)
    fun setAlpha(alpha: Float) = delegate.setAlpha(alpha)
    fun setEnabled(enabled: Boolean) = delegate.setEnabled(enabled)

    override fun equals(other: Any?) = other is MapMarker && other.getId() == getId()
    override fun hashCode() = getId().hashCode()
}
