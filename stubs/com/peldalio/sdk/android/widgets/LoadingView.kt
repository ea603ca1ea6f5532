// Stand-in for the payment SDK's widgets (not served; the SDK's layouts are in the tree as its bindings name them):
// the loading spinner.
package com.peldalio.sdk.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.peldalio.sdk.android.databinding.LoadingViewBinding

class LoadingView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = LoadingViewBinding.inflate(LayoutInflater.from(context), this, true)
}
