// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// A type constructor whose supertypes are computed once (kotlin-reflect's AbstractTypeConstructor).
package app.types

abstract class AbstractTypeConstructor {
    val supertypes: Collection<Any?> by lazy { computeSupertypes() }

    protected abstract fun computeSupertypes(): Collection<Any?>
}
