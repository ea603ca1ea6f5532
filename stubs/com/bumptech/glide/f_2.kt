// Stand-in for an obfuscated library helper: logs a failed kotlin.Result and passes it on (e), flattens a nested result (f) (library internal named by the tree).
package com.bumptech.glide

import android.util.Log

object f_2 {
    @JvmStatic
    fun e(result: Any?): Any? {
        (result as? Result<*>)?.exceptionOrNull()?.let { Log.w("Result", it) }
        return result
    }

    /** A success that holds a device-signal result is that result. */
    @JvmStatic
    fun f(result: app.fetch.Result): app.fetch.Result =
        ((result as? app.fetch.SuccessResult)?.value as? app.fetch.Result) ?: result

    /**
     * The message for a failed request: the "detail" (or "message") of the error document's first
     * error, else fallback, else defaultMessage.
     */
    @JvmStatic
    fun b0(defaultMessage: String?, response: Any?, fallback: String?): String? {
        val doc = response as? org.json.JSONObject
        val error = doc?.opt("error") ?: doc?.opt("errors") ?: response
        val first = (error as? org.json.JSONArray)?.optJSONObject(0) ?: error as? org.json.JSONObject
        val detail = first?.optString("detail")?.ifEmpty { null } ?: first?.optString("message")?.ifEmpty { null }
        return detail ?: fallback ?: defaultMessage
    }
    /** The value of a kotlin.Result, or fallback when it failed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getOrDefault(result: Any?, fallback: Any?): Any? = (result as kotlin.Result<Any?>).getOrDefault(fallback)

    /** The datatransport runtime's event database schema version provider. */
    @JvmField
    val b: di.InstanceSupplier = di.InstanceSupplier { 7 }
}
