// Stand-in for GMS maps' CameraUpdate as the tree names it (obfuscated library internal): the wrapped camera change that
// the map's animate call takes.
package locationsource

import objectwrap.WrappedObject

class LocationSourceHandle(@JvmField val wrapped: WrappedObject)
