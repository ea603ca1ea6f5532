// Stand-in for kotlin-reflect internals as the tree names them (MultiTaskRunner kind 2): the class
// descriptor to Java class mapping, a KType and a KClass implementation with its Java class.
package app.reflect.runtime

import app.reflect.descriptors.ClassModel

object JavaClassMapping {
    @JvmStatic
    fun toJavaClass(classifier: ClassModel): Class<*>? = classifier.javaClassOrNull
}

interface TypeRef

class ClassRef(@JvmField val jClass: Class<*>)
