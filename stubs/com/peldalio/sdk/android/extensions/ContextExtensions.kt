// Stand-in for the payment SDK's context extension (not served): the context's layout inflater.
package com.peldalio.sdk.android.extensions

import android.content.Context
import android.view.LayoutInflater

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)
