// Stands in for kotlin-reflect's built-in types (internal): a class's default type and the array type of an element;
// a built-in type by its simple name ("Int" is kotlin.Int), Any, and an array type's element type.
package builtins

import descriptors.ClassDescriptor
import descriptors.ClassKind
import naming.ClassId
import naming.QualifiedName
import types.KotlinType
import types.SimpleType
import types.TypeVariance

interface BuiltInTypes {
    fun defaultType(): Any?
}

data class ArrayType(val element: Any?, val variance: TypeVariance)

class KotlinBuiltIns {
    fun arrayTypeOf(element: Any?, variance: TypeVariance) = ArrayType(element, variance)

    fun getBuiltInType(name: String): SimpleType =
        ClassDescriptor(ClassId(QualifiedName("kotlin.$name")), ClassKind.CLASS).defaultType

    fun getAnyType(): SimpleType = getBuiltInType("Any")

    /** Array<T> gives T, IntArray and the other primitive arrays their primitive type. */
    fun getArrayElementType(arrayType: KotlinType): KotlinType {
        val name = (arrayType.constructor.declarationDescriptor as? ClassDescriptor)?.classId?.fqName?.text.orEmpty()
        return when {
            arrayType.arguments.isNotEmpty() -> arrayType.arguments[0] as KotlinType
            name.startsWith("kotlin.") && name.endsWith("Array") && name != "kotlin.Array" ->
                getBuiltInType(name.removePrefix("kotlin.").removeSuffix("Array"))
            else -> getAnyType()
        }
    }
}
