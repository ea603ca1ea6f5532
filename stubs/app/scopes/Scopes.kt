// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// Descriptor kind filter and the all-names filter of member scopes (kotlin-reflect's DescriptorKindFilter, MemberScope).
package app.scopes

import app.names.QualifiedName

class KindFilter(@JvmField val mask: Int) {
    companion object {
        @JvmField
        val ALL = KindFilter(-1)
    }
}

interface Scope {
    companion object {
        val ALL_NAME_FILTER: (QualifiedName) -> Boolean = { true }
    }
}
