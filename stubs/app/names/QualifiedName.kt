// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// A fully qualified name (kotlin-reflect's FqName).
package app.names

data class QualifiedName(val asString: String)
