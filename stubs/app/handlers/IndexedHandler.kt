// Stand-in for the device-signal SDK's size-bounded LRU map (library internal named by the tree).
package app.handlers

class IndexedHandler(private val maxSize: Int) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
}
