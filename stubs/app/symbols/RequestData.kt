// Stand-in for kotlin-reflect's Java type parameter element (library internal named by the tree).
package app.symbols

class RequestData(@JvmField val name: String)
