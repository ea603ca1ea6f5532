// Stand-in for the payment SDK's widgets (not served; the SDK's layouts are in the tree as its bindings name them):
// a payment's amount, the icons of the methods it takes and, once paid or tried, its transaction and method.
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldalio.sdk.android.databinding.WidgetPaymentDetailsBinding
import com.peldalio.sdk.android.widgets.checkouticon.CheckoutIconsAdapter

class PaymentDetailsWidget(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = WidgetPaymentDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    private val icons = CheckoutIconsAdapter()

    init {
        binding.checkoutIconsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.checkoutIconsRv.adapter = icons
    }

    fun show(amount: String, transactionId: String?, paidWith: String?, iconUrls: List<String>) {
        icons.submitList(iconUrls)
        binding.amountHintTv.text = "Amount"
        binding.amountTv.text = amount
        binding.transactionIdHintTv.text = if (transactionId == null) "" else "Transaction"
        binding.transactionIdTv.text = transactionId.orEmpty()
        binding.paidWithHintTv.text = if (paidWith == null) "" else "Method"
        binding.paidWithTv.text = paidWith.orEmpty()
    }
}
