// Stand-ins for the device-signal SDK's outlined constants read by app.data.TimestampParser (`stat`-style times).
package app.result

object DateFormatPattern {
    @JvmStatic
    fun value(): String = "yyyy-MM-dd HH:mm:ss"
}

object FallbackZoneId {
    @JvmStatic
    fun value(): String = "GMT"
}
