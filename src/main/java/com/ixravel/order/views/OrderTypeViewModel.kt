package com.ixravel.order.views

import androidx.lifecycle.ViewModel

/** The order type screen's view model: whether the screen was opened to update the location (nothing sets it yet). */
class OrderTypeViewModel : ViewModel() {
    @JvmField var mLocationUpdate = false
}
