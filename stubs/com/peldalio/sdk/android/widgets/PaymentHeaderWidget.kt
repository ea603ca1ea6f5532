// Stand-in for the payment SDK's widgets (not served; the SDK's layouts are in the tree as its bindings name them):
// the result page's header.
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.peldalio.sdk.android.databinding.WidgetPaymentHeaderBinding

class PaymentHeaderWidget(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = WidgetPaymentHeaderBinding.inflate(LayoutInflater.from(context), this, true)
}
