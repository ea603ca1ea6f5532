// Stand-in for the payment SDK's widgets (not served; the SDK's layouts are in the tree as its bindings name them):
// the area a payment method's page is shown in (an empty frame here: no method page is served).
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PaymentView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
