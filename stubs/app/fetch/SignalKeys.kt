// Stand-ins for the device-signal SDK's outlined string constants (library internals named by the tree).
package app.fetch

object TextFilePath { @JvmStatic fun value(): String = "/proc/sys/kernel/random/boot_id" }
object TypeKey { @JvmStatic fun value(): String = "type" }
object StatusKey { @JvmStatic fun value(): String = "status" }
object BaseKey { @JvmStatic fun value(): String = "base" }
object SharedKey { @JvmStatic fun value(): String = "shared" }
object ReadingKey { @JvmStatic fun value(): String = "readings" }
