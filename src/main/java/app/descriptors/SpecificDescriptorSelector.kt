/*
 * A single-argument function object that returns the overridable member it is given, unchanged.
 */
package app.descriptors

import app.declarations.OverridableMember
import app.functions.DispatchTarget
import kotlin.jvm.internal.Lambda

internal object SpecificDescriptorSelector :
    Lambda<OverridableMember>(1), DispatchTarget<OverridableMember, OverridableMember> {
    override fun invoke(p1: OverridableMember): OverridableMember = p1
}
