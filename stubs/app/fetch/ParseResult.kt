// Stand-in for the device-signal SDK's parsed configuration wrapper (library internal named by the tree).
package app.fetch

class ParseResult(@JvmField val config: SensorConfig)
