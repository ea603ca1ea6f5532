// Stand-in for the device-signal SDK's cache directory holder (library internal named by the tree).
package app.fetch

class CacheFileLocator(@JvmField val path: String)
