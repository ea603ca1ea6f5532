package app.network

import app.functions.ThunkSupplier
import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

class LazyResponseValue(private val source: Response, private val index: Int) : ThunkSupplier {
    override fun invoke(): Any? {
        val response = source
        val variant = index
        // Index 0 parses Cache-Control from headers; others parse Content-Type, null when that header is
        // absent.
        when (variant) {
            0 -> return CacheControl.parse(response.headers)
            else -> return response.headers.get("Content-Type")?.toMediaTypeOrNull()
        }
    }
}
