/*
 * Compresses or decompresses a byte array in raw DEFLATE form, with no zlib header or checksum,
 * because both codecs are built with the nowrap flag. Mode 0 deflates at the default level, and
 * every other mode value inflates.
 */
package app.fetch

import java.io.ByteArrayInputStream
import java.util.zip.Deflater
import java.util.zip.DeflaterInputStream
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream

class CompressionTask(
    @JvmField val mode: Int,
    @JvmField val input: ByteArray
) : () -> ByteArray {

    override fun invoke(): ByteArray {
        return when (mode) {
            0 -> Deflater(Deflater.DEFAULT_COMPRESSION, true).let { deflater ->
                try {
                    DeflaterInputStream(
                        ByteArrayInputStream(input),
                        deflater
                    ).use { it.readBytes() }
                } finally {
                    // end() releases the codec's native memory even when reading throws. The
                    // stream's close() does not end a Deflater or Inflater that the caller passed
                    // in.
                    deflater.end()
                }
            }
            else -> Inflater(true).let { inflater ->
                try {
                    InflaterInputStream(
                        ByteArrayInputStream(input),
                        inflater
                    ).use { it.readBytes() }
                } finally {
                    inflater.end()
                }
            }
        }
    }
}
