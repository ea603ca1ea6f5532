/*
 * Builds a Ktor HttpClient on the OkHttp engine that sends an SDK version header, exchanges JSON,
 * and turns error responses into the SDK's own errors. The validator throws a Ktor
 * ResponseException for any status of 300 or above. The exception handler then decodes the error
 * body as NetworkApiErrorResponseModel and throws what NetworkErrorMapper.mapServerError returns.
 * The engine is closed when the client's job completes.
 */
package com.peldalio.shared.datasource.network

import com.peldalio.shared.errorhandling.NetworkApiErrorResponseModel
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

class KtorClientFactory {
    /**
     * Builds and returns a configured `HttpClient` for making network requests.
     *
     * @param enableLogs Whether requests and responses are logged.
     * @param sdkVersion The version of the SDK, sent with every request in the `x-sdk-version` header.
     * @return A configured `HttpClient` ready to be used for network operations.
     */
    @Suppress("LongMethod")
    fun build(
        enableLogs: Boolean,
        sdkVersion: String,
    ): HttpClient {

        // The ContentNegotiation plugin and the error handler below both use this instance, so
        // error bodies are parsed with the same leniency and unknown keys are ignored.
        val jsonSerializer = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            isLenient = true
            allowSpecialFloatingPointValues = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = false
        }

        val config = HttpClientConfig<OkHttpConfig>().apply {
            if (enableLogs) {
                // Installed only when enableLogs is true, and LogLevel.ALL logs headers and bodies
                // as well as request lines.
                install(Logging) {
                    level = LogLevel.ALL
                }
            }
            // Prefixes the version with android@, so a version X is sent as android@X in the
            // header set by the helper in KtorClientFactoryKt.
            install(DefaultRequest) {
                handleSdkVersionHeaderHeader(sdkVersion = "android@$sdkVersion")
            }
            install(ContentNegotiation) {
                json(jsonSerializer)
            }
            install(ContentNegotiation) {
                json()
            }
            HttpResponseValidator {
                validateResponse { response ->
                    val statusCode = response.status.value
                    // For example, 404 falls in 400..499 and throws ClientRequestException
                    // carrying the body text, while statuses below 300 pass without a throw.
                    when (statusCode) {
                        in 300..399 -> throw RedirectResponseException(
                            response,
                            response.bodyAsText()
                        )

                        in 400..499 -> throw ClientRequestException(
                            response,
                            response.bodyAsText()
                        )

                        in 500..599 -> throw ServerResponseException(
                            response,
                            response.bodyAsText()
                        )
                    }
                    // A status of 600 or above matches none of the ranges above and is thrown as
                    // the general ResponseException.
                    if (statusCode >= 600) {
                        throw ResponseException(
                            response,
                            response.bodyAsText()
                        )
                    }
                }
                // Receives the exceptions thrown by the validator as cause, and only a
                // ResponseException is mapped here.
                handleResponseExceptionWithRequest { cause, _ ->
                    if (cause is ResponseException) {
                        // The response body is decoded to a string before JSON parsing, and a body
                        // that does not fit the model makes decodeFromString throw in place of the
                        // mapped error.
                        val byteResponse = cause.response.call.body<ByteArray>()
                        val stringResponse = byteResponse.decodeToString()
                        val networkApiErrorResponseModel =
                            jsonSerializer.decodeFromString<NetworkApiErrorResponseModel>(stringResponse)
                        // Each error object is flattened to its string values, joined into one message
                        val formattedErrors = (networkApiErrorResponseModel.error?.errors ?: emptyList())
                            .map { element ->
                                if (element is JsonObject) {
                                    // Example: {"field":"email","issue":"invalid","count":2}
                                    // becomes "email, invalid", because numbers, booleans, nulls
                                    // and nested values are dropped, and elements that are not
                                    // objects are skipped.
                                    element.entries.map { entry ->
                                        val value = entry.value
                                        if (value is JsonPrimitive && value.jsonPrimitive.isString) {
                                            value.jsonPrimitive.content
                                        } else {
                                            null
                                        }
                                    }.filterNotNull().joinToString()
                                } else {
                                    null
                                }
                            }.filterNotNull()
                        // Code and message are nullable, so a body without an error object still
                        // maps, with an empty list of details.
                        throw NetworkErrorMapper().mapServerError(
                            networkApiErrorResponseModel.error?.code,
                            networkApiErrorResponseModel.error?.message,
                            formattedErrors,
                            httpResponseException = cause
                        )
                    }
                }
            }
        }

        // The engine is created here, so it is closed once the client completes
        val engine = OkHttpEngine(OkHttpConfig())
        val client = HttpClient(engine, config)
        // invokeOnCompletion runs once the client's Job finishes, which happens when the client is
        // closed.
        client.coroutineContext[Job]!!.invokeOnCompletion {
            engine.close()
        }
        return client
    }
}
