// Stand-in for the device-signal SDK's pair of caches with a flag (library internal named by the tree).
package app.fetch

class HandlerPair(@JvmField val first: Any, @JvmField val second: Any, @JvmField val flag: Boolean)
