// Stand-in for the payment SDK's widgets (not served; the SDK's layouts are in the tree as its bindings name them):
// the steps a payment still asks of the customer.
package com.peldalio.sdk.android.widgets.actions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.peldalio.sdk.android.databinding.WidgetPaymentActionsBinding

class PaymentActionsWidget(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = WidgetPaymentActionsBinding.inflate(LayoutInflater.from(context), this, true)
}
