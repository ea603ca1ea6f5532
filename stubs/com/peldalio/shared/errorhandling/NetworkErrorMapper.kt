// Stand-in for the payment SDK's server-error mapper (not in the tree, no registry serves the SDK).
package com.peldalio.shared.errorhandling

class NetworkApiException(val code: Int?, message: String?, val errors: List<String>, cause: Throwable?) :
    Exception(message, cause)

class NetworkErrorMapper {
    fun mapServerError(code: Int?, message: String?, errors: List<String>, httpResponseException: Throwable? = null): Throwable =
        NetworkApiException(code, message, errors, httpResponseException)
}
