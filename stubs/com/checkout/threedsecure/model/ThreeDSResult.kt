// Stand-in for Checkout.com Frames (not served): the outcome of a 3-D Secure challenge.
package com.checkout.threedsecure.model

sealed class ThreeDSResult {
    class Success(val token: String) : ThreeDSResult()

    class Error(val error: Throwable) : ThreeDSResult()

    object Failure : ThreeDSResult()
}
