// Stand-in for Checkout.com Frames (not served): a 3-D Secure challenge to run and where its outcome goes.
package com.checkout.threedsecure.model

class ThreeDSRequest(
    val challengeUrl: String,
    val result: (ThreeDSResult) -> Unit,
)
