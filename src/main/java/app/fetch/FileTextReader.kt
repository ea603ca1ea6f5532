/*
 * Reads the whole file at TextFilePath.value() as UTF-8 and returns it with leading and trailing
 * whitespace trimmed; a missing file throws.
 */
package app.fetch

import java.io.File

object FileTextReader : () -> String {

    override fun invoke(): String {
        val file = File(TextFilePath.value())
        return String(file.readBytes(), Charsets.UTF_8).trim()
    }
}
