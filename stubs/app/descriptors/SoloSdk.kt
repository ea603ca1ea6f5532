// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// A lazy Java member scope and its resolution context, whose storage makes the lazy values (kotlin-reflect's LazyJavaScope, LazyJavaResolverContext).
package app.descriptors

import app.storage.StorageManager

class ScopeContext(private val storageManager: StorageManager) {
    fun storage(): StorageManager = storageManager
}

open class SoloSdk(@JvmField val context: ScopeContext)
