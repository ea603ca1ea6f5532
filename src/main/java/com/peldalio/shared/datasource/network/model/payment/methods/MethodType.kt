package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * MethodType
 *
 * An enum class representing different types of payment methods.
 */
@Parcelize
@Serializable
enum class MethodType(val type: String) : Parcelable {
    /**
     * Serial names are the snake_case JSON values; the constructor value is a separate camelCase
     * name that from() matches.
     */
    @SerialName("express_method")
    EXPRESS_METHOD("expressMethod"),

    @SerialName("customer_balance")
    CUSTOMER_BALANCE("customerBalance"),

    @SerialName("saved_card")
    SAVE_CARD("savedCard"),

    @SerialName("payment_method")
    PAYMENT_METHOD("paymentMethod"),

    @SerialName("payout_method")
    PAYOUT_METHOD("payoutMethod");

    companion object {
        /**
         * A companion method used to convert a [kotlin.String] to a [MethodType].
         * If the [kotlin.String] does not match any of the predefined [MethodType] values,
         * the default value [PAYMENT_METHOD] will be returned.
         *
         * @param methodName representing the text to convert.
         *
         * @return the corresponding [MethodType] is found, otherwise [PAYMENT_METHOD].
         */
        fun from(methodName: String): MethodType {
            return MethodType.values().find {
                // Matches the camelCase type, not the snake_case serial name, and is
                // case-sensitive, so "saved_card" or "SavedCard" fall back to PAYMENT_METHOD.
                it.type == methodName
            } ?: PAYMENT_METHOD
        }
    }
}
