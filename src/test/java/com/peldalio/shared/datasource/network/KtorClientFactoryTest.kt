/*
 * Checks the Ktor client that KtorClientFactory builds, against a local HttpServer. Every request
 * carries the x-sdk-version header, and a 422 reply becomes a NetworkApiException with code,
 * message and field errors. The handler records each header value in versions. It answers /bad
 * with 422 and a JSON error body, and any other path with 200.
 */
package com.peldalio.shared.datasource.network

import com.peldalio.shared.errorhandling.NetworkApiException
import com.sun.net.httpserver.HttpServer
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KtorClientFactoryTest {
    @Test
    fun sendsSdkVersionAndMapsServerErrors() {
        val versions = mutableListOf<String?>()
        // Port 0 lets the system pick a free port, read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            versions += ex.requestHeaders.getFirst("x-sdk-version")
            val bad = ex.requestURI.path == "/bad"
            // The errors array mixes an object with the number 5; only the object's entry appears
            // in the expected errors, joined as field and detail with a comma.
            val body = (if (bad) """{"error":{"code":422,"message":"Invalid","errors":[{"field":"amount","detail":"too low"},5]}}"""
                else """{"ok":true}""").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (bad) 422 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val client = KtorClientFactory().build(enableLogs = false, sdkVersion = "2.1")
        try {
            runBlocking {
                assertEquals("""{"ok":true}""", client.get("$base/ok").bodyAsText())
                try {
                    client.get("$base/bad")
                    fail("422 must fail")
                } catch (e: NetworkApiException) {
                    assertEquals(422, e.code)
                    assertEquals("Invalid", e.message)
                    assertEquals(listOf("amount, too low"), e.errors)
                }
            }
            // Two requests, each sent as "android@" followed by the sdkVersion given to build.
            assertEquals(listOf("android@2.1", "android@2.1"), versions)
        } finally {
            client.close()
            server.stop(0)
        }
    }
}
