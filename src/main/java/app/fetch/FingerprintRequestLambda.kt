/*
 * A zero-argument thunk with two behaviours chosen by kind. Kind 0 reads a lazily resolved
 * requester and sends a fingerprint request with the given parameters and key. It delivers the
 * outcome through the success or error callback, and writes failures to the Android log. Any other
 * kind reads the same five constructor slots as a resolver, request data, type attributes, a type
 * holder and a type element. It then resolves the member with attributes rebuilt from the holder's
 * default type and the element's marked flag.
 */
package app.fetch

import android.util.Log
import app.attributes.TypeAttributes
import app.functions.DispatchTarget
import app.functions.ThunkSupplier
import app.model.ApiError
import app.model.ErrorInfo
import app.model.FingerprintResult
import app.modules.ViewModule0
import app.reflection.ReflectTypeElement
import app.services.MapServiceHolder
import app.symbols.RequestData
import app.types.BrowserClient
import app.types.TypeHolder
import kotlin.jvm.internal.Lambda

internal class FingerprintRequestLambda(
    private val wrapper: Any,
    private val params: Any,
    private val key: Any,
    private val onSuccess: Any,
    private val onError: Any,
    private val kind: Int
) : Lambda<Any?>(0), ThunkSupplier {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // Reading the lazy value resolves it on first access; the two type checks below
                // each handle one wrapper case.
                val result = ((wrapper as MapServiceHolder).value as Lazy<*>).value
                @Suppress("UNCHECKED_CAST")
                val requestParams = params as Map<String, String>
                val requestKey = key as String
                @Suppress("UNCHECKED_CAST")
                val onSuccess0 = onSuccess as DispatchTarget<FingerprintResult, Any?>
                @Suppress("UNCHECKED_CAST")
                val onError0 = onError as DispatchTarget<ErrorInfo, Any?>
                if (result is SuccessResult) {
                    val requester = result.value as FingerprintRequester
                    // Fetching the payload, building the request and sending it all run inside the
                    // try, so any throwable from these steps becomes an ErrorResult carrying it.
                    val outcome = try {
                        val payload = requester.payloadSource.provide()
                        val client = requester.httpClient
                        val builder = requester.requestBuilder
                        // The payload is set on the requester's builder before build(), so the
                        // built request includes it.
                        builder.payload = payload
                        val response = client.send(builder.build(), requestParams, requestKey)
                        val body = response.body
                        // A missing body is reported as a network error with an unknown request
                        // ID, logged with the requester class name as prefix.
                        val inner = if (body == null) {
                            val error = ApiError()
                            val message = "Error: " + "Network error. Check your connection or the endpoint URL" +
                                " Request ID: Unknown"
                            (FingerprintRequester::class.java.canonicalName + ": " + message)
                                .split(*charArrayOf())
                                .forEach { Log.e("FingerprintJS", it) }
                            ErrorResult(error)
                        } else {
                            val error = response.error
                            val fingerprint = response.result
                            // Only a response with no error and a non-null result counts as
                            // success; a result that arrives alongside an error is still a
                            // failure.
                            if (error == null && fingerprint != null) {
                                SuccessResult(fingerprint)
                            } else {
                                // With neither an error nor a result, an ApiError built from fixed
                                // arguments is used, so the log line and callback still get an
                                // ErrorInfo.
                                val failure: ErrorInfo = error ?: ApiError(null, 3, null, 15)
                                val message = "Error: " + failure.description + " Request ID: " + failure.requestId
                                (FingerprintRequester::class.java.canonicalName + ": " + message)
                                    .split(*charArrayOf())
                                    .forEach { Log.e("FingerprintJS", it) }
                                ErrorResult(failure)
                            }
                        }
                        // The inner success or error is wrapped again in a SuccessResult. The
                        // outer level then only records whether an exception was thrown, with the
                        // API-level result nested inside.
                        SuccessResult(inner)
                    } catch (throwable: Throwable) {
                        ErrorResult(throwable)
                    }
                    // A thrown exception becomes an ApiError whose text is the throwable's
                    // toString(), giving the error path an ErrorInfo; outer successes pass through
                    // unchanged.
                    val mapped = when (outcome) {
                        is SuccessResult -> outcome
                        is ErrorResult -> ErrorResult(ApiError(null, 1, (outcome.error as Throwable).toString(), 15))
                    }
                    // Success values are cast to FingerprintResult for onSuccess0 and errors to
                    // ErrorInfo for onError0.
                    when (val flattened = com.bumptech.glide.f_2.f(mapped)) {
                        is SuccessResult -> onSuccess0.invoke(flattened.value as FingerprintResult)
                        is ErrorResult -> onError0.invoke(flattened.error as ErrorInfo)
                    }
                }
                // A failed lazy resolution goes only to the error callback. Its message combines a
                // fixed heading, the throwable's string form and its stack trace, one frame per
                // line.
                if (result is ErrorResult) {
                    val throwable = result.error as Throwable
                    val builder = StringBuilder("Internal unexpected error occurred. Please contact support.\n")
                        .append(throwable.toString()).append('\n')
                    // runCatching guards the stackTrace read. When the resulting array is null, an
                    // empty array is joined, so the message holds only the heading and the
                    // throwable text.
                    val stackTrace = kotlin.jvm.internal.n_2.b(
                        com.bumptech.glide.f_2.e(runCatching { throwable.stackTrace }),
                        null
                    ) as Array<*>?
                    val message = builder.append(
                        (stackTrace ?: arrayOf<StackTraceElement>()).toList().joinToString("\n") { it.toString() }
                    ).append('\n').toString()
                    onError0.invoke(ApiError(null, 1, message, 15))
                }
                // Kind 0 always evaluates to Unit; its results reach callers only through the
                // callbacks.
                Unit
            }
            else -> {
                // In this branch the constructor slots hold different types than in kind 0, so
                // each is cast here; building this lambda with a mismatched kind fails with
                // ClassCastException.
                val resolver = (wrapper as ViewModule0).resolver as BrowserClient
                val member = params as RequestData
                val attributes = key as TypeAttributes
                // A null classifier leaves the upper bound null.
                val classifier = (onSuccess as TypeHolder).classifier()
                val upperBound = classifier?.defaultType()
                // The attributes are copied twice, first to set the upper bound and then to set
                // the marked flag taken from the type element.
                resolver.resolve(
                    member,
                    TypeAttributes.copyWith(
                        TypeAttributes.copyWith(attributes, null, false, null, upperBound, 31),
                        null,
                        (onError as ReflectTypeElement).isMarked(),
                        null,
                        null,
                        59
                    )
                )
            }
        }
}
