/*
 * Groups an optional transaction, redirect and native payment data into one payment action
 * response.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.Redirect
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize and Serializable require Transaction and Redirect to be parcelable and serializable as
 * well.
 */
@Parcelize
@Serializable
data class PaymentActionData(
    val transaction: Transaction? = null,
    val redirect: Redirect? = null,
    @SerialName("native_pay_data")
    val nativePaymentData: NativePaymentData? = null
) : Parcelable
