// Stand-in for the payment SDK's widgets (not served; the SDK's layouts are in the tree as its bindings name them):
// a payment's amount and, once paid or tried, its transaction and method.
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.peldalio.sdk.android.databinding.WidgetPaymentDetailsBinding

class PaymentDetailsWidget(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = WidgetPaymentDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    fun show(amount: String, transactionId: String?, paidWith: String?) {
        binding.amountHintTv.text = "Amount"
        binding.amountTv.text = amount
        binding.transactionIdHintTv.text = if (transactionId == null) "" else "Transaction"
        binding.transactionIdTv.text = transactionId.orEmpty()
        binding.paidWithHintTv.text = if (paidWith == null) "" else "Method"
        binding.paidWithTv.text = paidWith.orEmpty()
    }
}
