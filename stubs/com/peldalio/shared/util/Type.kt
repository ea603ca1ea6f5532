// Stand-in for the payment SDK (not served; its network layer is in the tree): the kinds of intent and the path of each one's records.
package com.peldalio.shared.util

enum class Type(val resultSuffix: String) {
    PAYMENT("api/v1/payments/intent/"),
    PAYOUT("api/v1/payouts/intent/"),
    CARDS("api/v1/tokens/cards/"),
}
