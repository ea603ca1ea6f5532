// Stands in for kotlin-reflect's JavaToKotlinClassMap (internal): the mutable collection classes by qualified
// name, with their read-only counterparts.
package mapping

object ClassMapping {
    val mappedNames = mapOf(
        "kotlin.collections.MutableIterable" to "kotlin.collections.Iterable",
        "kotlin.collections.MutableCollection" to "kotlin.collections.Collection",
        "kotlin.collections.MutableList" to "kotlin.collections.List",
        "kotlin.collections.MutableSet" to "kotlin.collections.Set",
        "kotlin.collections.MutableMap" to "kotlin.collections.Map",
    )
}
