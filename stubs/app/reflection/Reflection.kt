// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// Java members backed by java.lang.reflect (kotlin-reflect's ReflectJavaMember, ReflectJavaField).
package app.reflection

import app.structure.JavaMember
import java.lang.reflect.Field
import java.lang.reflect.Member

abstract class ReflectMember : JavaMember {
    abstract fun member(): Member
}

class JavaField(private val field: Field) : ReflectMember() {
    override fun member(): Member = field
}

/** kotlin-reflect's Java type element: whether it carries a nullability mark. */
interface ReflectTypeElement {
    fun isMarked(): Boolean
}
