// Stand-in for the FingerprintJS Pro SDK's error and result models (library internals named by the tree).
package app.model

open class ErrorInfo(@JvmField val requestId: String?, @JvmField val description: String?)

class ApiError(requestId: String?, @JvmField val code: Int, description: String?, @JvmField val mask: Int) :
    ErrorInfo(requestId ?: "Unknown", description) {
    constructor() : this(null, 0, "Network error", 15)
}

class FingerprintResult(@JvmField val requestId: String, @JvmField val visitorId: String)
