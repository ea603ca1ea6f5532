// Stand-in for the device-signal SDK's configuration parser (library internal named by the tree).
package app.fetch

fun interface ResponseParser {
    /** SuccessResult holding a ParseResult, or ErrorResult. */
    fun parse(bytes: ByteArray, defaults: SensorConfig): Result
}
