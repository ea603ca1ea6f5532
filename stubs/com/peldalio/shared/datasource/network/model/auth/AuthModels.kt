// Stand-in for the payment SDK (not served; its network layer is in the tree): the signed-in user of a sandbox session and its token.
package com.peldalio.shared.datasource.network.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: String? = null,
    val email: String? = null,
    val name: String? = null,
)

@Serializable
data class AuthToken(
    val access: String? = null,
    val refresh: String? = null,
)
