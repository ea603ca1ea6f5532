package com.ixravel.history.views

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

/** The order screen's tracking map: the branch and the delivery point, joined by the route. */
class OrderSupportMapFragment : SupportMapFragment() {
    private var map: GoogleMap? = null

    fun setOnMapReadyListener(listener: (GoogleMap) -> Unit) = getMapAsync { listener(it) }

    fun setupMap(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
    }

    fun showRoute(from: LatLng?, to: LatLng?) {
        val googleMap = map ?: return
        if (from == null || to == null) return
        googleMap.clear()
        googleMap.addMarker(MarkerOptions().position(from))
        googleMap.addMarker(MarkerOptions().position(to))
        googleMap.addPolyline(PolylineOptions().add(from, to))
        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(from).include(to).build(), 40))
    }
}
