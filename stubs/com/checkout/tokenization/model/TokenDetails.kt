// Stand-in for Checkout.com Frames (not served): a tokenized card as the form hands it over.
package com.checkout.tokenization.model

data class TokenDetails(
    val token: String,
    val bin: String,
    val last4: String,
    val expiryMonth: Int,
    val expiryYear: Int,
)
