// Stand-in for the payment SDK's widgets (not served; the SDK's layouts are in the tree as its bindings name them):
// a payment's status, a title and a line under it.
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.peldalio.sdk.android.databinding.WidgetPaymentStatusBinding

class PaymentStatusWidget(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = WidgetPaymentStatusBinding.inflate(LayoutInflater.from(context), this, true)

    fun show(title: String, subtitle: String) {
        binding.statusTitleTv.text = title
        binding.statusSubTv.text = subtitle
    }
}
