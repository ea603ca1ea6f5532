// Stand-in for the device-signal SDK's request entry (library internal named by the tree).
package app.fetch

class RequestSpec(@JvmField val type: String, @JvmField val status: String)
