// Stand-in for the device-signal SDK's grouped key/value readings (library internal named by the tree).
package app.model

class ReadingBatch(@JvmField val base: List<Pair<String, String>>, @JvmField val groups: List<List<Pair<String, String>>>)
