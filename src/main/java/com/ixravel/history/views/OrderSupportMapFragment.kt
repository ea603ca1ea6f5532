package com.ixravel.history.views

import app.services.MapServiceHolder
import camera.ParcelWriter
import com.google.android.gms.maps.model.LatLng
import mapdelegate.StandInMapFragment
import mapmodel.MapMarker
import mapmodel.MapMarkerOptions

/** The order screen's tracking map (on the stand-in map, as the other screens' maps): a marker at the branch and one at the delivery point. */
class OrderSupportMapFragment : StandInMapFragment() {
    private var trackMap: MapServiceHolder? = null
    private val markers = ArrayList<MapMarker?>()

    fun setOnMapReadyListener(listener: (MapServiceHolder) -> Unit) = getMapAsync { listener(it) }

    fun setupMap(googleMap: MapServiceHolder) {
        trackMap = googleMap
        googleMap.getUiSettings().disableMapToolbar()
    }

    /** Marks the points that are known, the camera on the first. */
    fun showRoute(from: LatLng?, to: LatLng?) {
        val googleMap = trackMap ?: return
        markers.forEach { it?.remove() }
        markers.clear()
        listOfNotNull(from, to).forEach { markers.add(googleMap.addMarker(MapMarkerOptions().setPosition(it))) }
        (from ?: to)?.let { googleMap.setLocationSource(ParcelWriter.createZoomUpdate(it, 13f)) }
    }
}
