// Stand-in for kotlin-reflect's Java type attributes (library internal named by the tree): an immutable set whose copy
// takes the changed fields by a bit mask, as Kotlin's generated copy$default does.
package app.attributes

class TypeAttributes(
    @JvmField val howThisTypeIsUsed: Any?,
    @JvmField val isRaw: Boolean,
    @JvmField val visitedTypeParameters: Any?,
    @JvmField val defaultType: Any?
) {
    companion object {
        /** Bits of mask set keep the old field: 1 usage, 2 raw, 4 visited, 8 default type. */
        @JvmStatic
        fun copyWith(a: TypeAttributes, usage: Any?, raw: Boolean, visited: Any?, defaultType: Any?, mask: Int): TypeAttributes =
            TypeAttributes(
                if (mask and 1 != 0) a.howThisTypeIsUsed else usage,
                if (mask and 2 != 0) a.isRaw else raw,
                if (mask and 4 != 0) a.visitedTypeParameters else visited,
                if (mask and 16 != 0) a.defaultType else defaultType
            )
    }
}
