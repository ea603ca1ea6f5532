/*
 * A predicate that reports whether a member's reflection modifiers mark it static; a member that
 * is not a ReflectMember fails the cast.
 */
package app.descriptors

import app.functions.DispatchTarget
import app.reflection.ReflectMember
import app.structure.JavaMember
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

internal object StaticMemberFilter: Lambda<Boolean>(1), DispatchTarget<JavaMember, Boolean> {
    override fun invoke(p1: JavaMember): Boolean = Modifier.isStatic((p1 as ReflectMember).member().modifiers)
}
