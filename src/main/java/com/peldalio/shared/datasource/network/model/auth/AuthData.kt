/*
 * Pairs a User with its AuthToken; either defaults to null if absent.
 */
package com.peldalio.shared.datasource.network.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthData(
    val user: User? = null,
    val token : AuthToken? = null
)
