// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// Where a lookup comes from (kotlin-reflect's NoLookupLocation).
package app.locations

enum class LookupLocation { WHEN_GET_ALL_DESCRIPTORS }
