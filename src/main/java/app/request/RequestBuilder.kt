/*
 * Holds the mutable state of an HTTP request for Ktor: headers, URL, body, method, a job and an
 * attribute map. copyFrom fills this builder from another one, merging headers and attributes into
 * what is already present.
 */
package app.request

import app.reflect.TypeInfo
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.appendAll
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

public class RequestBuilder : HttpMessageBuilder {

    override val headers: HeadersBuilder = HeadersBuilder()

    val urlBuilder: URLBuilder = URLBuilder()

    var body: Any = EmptyContent

    /**
     * A SupervisorJob is not cancelled when one of its children fails.
     */
    var executionJob: Job = SupervisorJob()

    /**
     * Passing true makes the map concurrent, so it can be read and written from several threads.
     */
    val extraAttributes: Attributes = Attributes(true)

    @JvmField
    var method: HttpMethod = HttpMethod.Get

    /**
     * With null, the key is removed rather than stored, so a later getOrNull returns null.
     */
    fun setEngineAttribute(typeInfo: TypeInfo?) {
        if (typeInfo != null) {
            extraAttributes.put(LanguagePositionListener.TYPE_INFO_KEY, typeInfo)
        } else {
            extraAttributes.remove(LanguagePositionListener.TYPE_INFO_KEY)
        }
    }

    fun setMethod(method: HttpMethod) {
        this.method = method
    }

    fun copyFrom(other: RequestBuilder) {
        // The job is shared with the other builder, not duplicated, so cancelling it affects both.
        executionJob = other.executionJob
        method = other.method
        body = other.body
        setEngineAttribute(other.extraAttributes.getOrNull(LanguagePositionListener.TYPE_INFO_KEY) as TypeInfo?)

        urlBuilder.takeFrom(other.urlBuilder)
        urlBuilder.encodedPathSegments = urlBuilder.encodedPathSegments

        // appendAll adds to existing headers, so copying into a builder that already has headers
        // keeps both sets of values.
        headers.appendAll(other.headers)

        other.extraAttributes.let { attributes ->
            attributes.allKeys.toList().forEach { key ->
                @Suppress("UNCHECKED_CAST") extraAttributes.put(key as AttributeKey<Any>, attributes.get(key))
            }
        }
    }
}
