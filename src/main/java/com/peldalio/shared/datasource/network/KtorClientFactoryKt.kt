/*
 * Sets the x-sdk-version header on default requests, replacing any value already set.
 */
@file:JvmName("KtorClientFactoryKt")

package com.peldalio.shared.datasource.network

import io.ktor.client.plugins.DefaultRequest

fun DefaultRequest.DefaultRequestBuilder.handleSdkVersionHeaderHeader(sdkVersion: String) {
    headers["x-sdk-version"] = sdkVersion
}
