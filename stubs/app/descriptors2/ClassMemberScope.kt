// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// A class's member scope (kotlin-reflect's DeserializedClassMemberScope): its class, its type refiner, its descriptors.
package app.descriptors2

import app.locations.LookupLocation
import app.names.QualifiedName
import app.refiners.TypeRefiner
import app.scopes.KindFilter
import app.types.AbstractTypeConstructor

class ScopeClass(@JvmField val typeConstructor: AbstractTypeConstructor)

abstract class ClassMemberScope(@JvmField val classDescriptor: ScopeClass, @JvmField val typeRefiner: TypeRefiner) {
    abstract fun computeDescriptors(kindFilter: KindFilter, nameFilter: (QualifiedName) -> Boolean, location: LookupLocation): Collection<Any?>
}
