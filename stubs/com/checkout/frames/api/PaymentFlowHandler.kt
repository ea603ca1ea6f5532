// Stand-in for Checkout.com Frames (com.checkout:frames-android, not served): the card form's event handler.
package com.checkout.frames.api

import com.checkout.tokenization.model.TokenDetails

interface PaymentFlowHandler {
    fun onSubmit()

    fun onSuccess(tokenDetails: TokenDetails)

    fun onFailure(errorMessage: String)

    fun onBackPressed()
}
