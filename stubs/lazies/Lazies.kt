// Stand-in for Kotlin's lazy() under the tree's name (library internal): a synchronized lazy value.
package lazies

class Lazies {
    companion object {
        @JvmStatic fun of(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
    }
}
