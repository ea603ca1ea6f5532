// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// Declaration descriptors (kotlin-reflect's CallableMemberDescriptor, PropertyDescriptor).
package app.declarations

interface OverridableMember

interface PropertyDescriptor : OverridableMember
