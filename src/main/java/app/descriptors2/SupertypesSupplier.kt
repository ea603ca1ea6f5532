/*
 * Supplies either every descriptor of a class member scope or the supertypes of its class, chosen
 * by kind. Kind 0 asks the owner to compute all descriptors with no kind or name filtering, and
 * every other kind reads the supertypes from the class's type constructor.
 */
package app.descriptors2

import app.locations.LookupLocation
import app.refiners.DefaultTypeRefiner
import app.scopes.KindFilter
import app.scopes.Scope
import app.types.AbstractTypeConstructor

class SupertypesSupplier(private val owner: ClassMemberScope, private val kind: Int) : () -> Collection<Any?>
{
    /**
     * A getter, so the work runs again on each invoke and nothing is cached here.
     */
    private val collect: Collection<Any?> get() = when (kind)
    {
        0 -> owner.computeDescriptors(KindFilter.ALL, Scope.ALL_NAME_FILTER, LookupLocation.WHEN_GET_ALL_DESCRIPTORS)
        else -> {
            // the owner's refiner must be the default one, which leaves the supertypes as they are
            owner.typeRefiner as DefaultTypeRefiner
            (owner.classDescriptor.typeConstructor as AbstractTypeConstructor).supertypes
        }
    }

    override fun invoke(): Collection<Any?> = when (kind)
    {
        0 -> collect
        else -> collect
    }
}
