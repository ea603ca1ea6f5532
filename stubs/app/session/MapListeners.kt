// Stand-in for GMS maps' map-ready callback, which receives the map.
package app.session

import app.services.MapServiceHolder

fun interface MapReadyListener {
    fun onMapReady(map: MapServiceHolder)
}
