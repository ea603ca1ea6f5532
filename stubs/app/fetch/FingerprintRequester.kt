// Stand-in for the FingerprintJS Pro SDK's request parts (library internals named by the tree): the requester with its
// payload source, HTTP client and request builder, and the client's reply.
package app.fetch

import app.model.ErrorInfo
import app.model.FingerprintResult

class FingerprintRequester(
    @JvmField val payloadSource: PayloadSource,
    @JvmField val httpClient: FingerprintHttpClient,
    @JvmField val requestBuilder: FingerprintRequestBuilder
)

fun interface PayloadSource {
    fun provide(): Map<String, Any?>
}

class FingerprintRequestBuilder(@JvmField val url: String) {
    @JvmField var payload: Map<String, Any?>? = null

    fun build(): FingerprintRequest = FingerprintRequest(url, payload ?: emptyMap())
}

class FingerprintRequest(@JvmField val url: String, @JvmField val payload: Map<String, Any?>)

class FingerprintResponse(@JvmField val body: String?, @JvmField val error: ErrorInfo?, @JvmField val result: FingerprintResult?)

fun interface FingerprintHttpClient {
    fun send(request: FingerprintRequest, params: Map<String, String>, key: String): FingerprintResponse
}
