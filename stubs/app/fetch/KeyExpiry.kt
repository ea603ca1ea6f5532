// Stand-in for the device-signal SDK's location-provider entry (library internal named by the tree): a provider and the
// age of its last fix.
package app.fetch

class KeyExpiry(@JvmField val provider: String, @JvmField val age: Long)
