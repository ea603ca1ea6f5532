// Stand-in for a kotlin-reflect lazy-resolution holder (library internal named by the tree): the resolver it carries.
package app.modules

class ViewModule0(@JvmField val resolver: Any?)
