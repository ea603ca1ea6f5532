// Stand-ins for GMS maps' camera-idle listener (R8 merged it into this interface with other lambdas; obfuscated library
// internal named by the tree) and the map-ready callback, which receives the map.
package app.session

import app.services.MapServiceHolder

interface ValueSupplier {
    fun onCameraIdle() {}
}

fun interface MapReadyListener {
    fun onMapReady(map: MapServiceHolder)
}
