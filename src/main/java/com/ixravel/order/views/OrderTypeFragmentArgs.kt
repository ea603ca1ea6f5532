/*
 * Reads the order type screen's arguments out of a Bundle.
 */
package com.ixravel.order.views

import android.os.Bundle
import androidx.navigation.NavArgs

/** The order type screen's navigation arguments (Safe Args). */
data class OrderTypeFragmentArgs(val storeId: String = "", val fromOrderType: Boolean = false) : NavArgs {
    companion object {
        /**
         * A missing storeId becomes an empty string and a missing fromOrderType becomes false,
         * matching the constructor defaults.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderTypeFragmentArgs =
            OrderTypeFragmentArgs(bundle.getString("storeId") ?: "", bundle.getBoolean("fromOrderType", false))
    }
}
