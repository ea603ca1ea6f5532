// Stands in for Ktor's client SocketTimeoutException with a cause (its constructor is not public on the JVM).
package errors

class SocketTimeoutError(message: String, cause: Throwable?) : java.net.SocketTimeoutException(message) {
    init {
        initCause(cause)
    }
}
