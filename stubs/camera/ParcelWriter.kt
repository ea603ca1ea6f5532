// Stand-in for GMS maps' CameraUpdateFactory as the tree names it (its served form needs Play services at run time): a
// camera change to a position and zoom, wrapped for the map.
package camera

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import locationsource.LocationSourceHandle
import objectwrap.WrappedObject

class ParcelWriter {
    companion object {
        @JvmStatic fun createZoomUpdate(latLng: LatLng, zoom: Float): LocationSourceHandle =
            LocationSourceHandle(WrappedObject(CameraPosition.fromLatLngZoom(latLng, zoom)))
    }
}
