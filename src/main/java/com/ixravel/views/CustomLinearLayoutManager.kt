package com.ixravel.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A horizontal LinearLayoutManager for the order type screen's strip of order types. */
class CustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false)
