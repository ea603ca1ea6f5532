// Stand-ins for the device-signal SDK's outlined constants: the zone a date is read in and the timestamp
// pattern whose groups 3, 5 and 7 (counted with the two groups before it) are date, nanoseconds and UTC offset.
package app.fetch

object TimeZoneId {
    @JvmStatic
    fun value(): String = "UTC"
}

object TimestampPattern {
    @JvmStatic
    fun value(): String = "(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2})(\\.(\\d{9}))( ([+-]\\d{4}))?"
}
