// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// Type refiners (kotlin-reflect's KotlinTypeRefiner and its Default, which leaves types as they are).
package app.refiners

abstract class TypeRefiner

object DefaultTypeRefiner : TypeRefiner()
