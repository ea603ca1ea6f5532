// Stand-in for a library's value-type descriptors returned by app.data.TimestampParser.getType.
package app.types

sealed class ValueType
object ByteArrayType : ValueType()
object ColorType : ValueType()
object DateType : ValueType()
object DoubleType : ValueType()
object FloatType : ValueType()
object LongType : ValueType()
object StringType : ValueType()
object ListType : ValueType()
object SetType : ValueType()
object ArrayType : ValueType()
object MapType : ValueType()
object EnumType : ValueType()
object ObjectType : ValueType()
object NullableType : ValueType()
object BooleanType : ValueType()
object UriType : ValueType()
object UnknownType : ValueType()
