// Stand-in for Kotlin's EmptyList under the tree's name (library internal).
package listutil

class EmptyItems {
    companion object {
        @JvmField val INSTANCE: List<Any?> = emptyList()
    }
}
