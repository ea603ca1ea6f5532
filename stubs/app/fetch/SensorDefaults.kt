// Stand-in for the device-signal SDK's default configuration (library internal named by the tree).
package app.fetch

object SensorDefaults {
    @JvmField
    val fallback = SensorConfig()
}
