package app.network

import app.functions.ThunkSupplier
import app.http.ResponseBodies
import app.mediatype.MediaTypeParser

class LazyResponseValue(private val source: ResponseWrapper, private val index: Int) : ThunkSupplier {
    override fun invoke(): Any? {
        val response = source
        val variant = index
        // Index 0 builds a body from headers; others parse Content-Type, null when that header is
        // absent.
        when (variant) {
            0 -> return ResponseBodies.fromHeaders(response.headers)
            else -> return response.headers.get("Content-Type")?.let(MediaTypeParser::parse)
        }
    }
}
