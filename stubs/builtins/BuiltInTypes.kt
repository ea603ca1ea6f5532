// Stands in for kotlin-reflect's built-in types (internal): a class's default type and the array type of an element.
package builtins

import types.TypeVariance

interface BuiltInTypes {
    fun defaultType(): Any?
}

data class ArrayType(val element: Any?, val variance: TypeVariance)

class KotlinBuiltIns {
    fun arrayTypeOf(element: Any?, variance: TypeVariance) = ArrayType(element, variance)
}
