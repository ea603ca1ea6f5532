// Stand-in for the device-signal SDK's reading of one device component (library internal named by the tree).
package app.snapshot

class SensorSnapshot(@JvmField val category: String?, @JvmField val detail: String?, @JvmField val label: String?)
