// Stands in for the image picker library (com.nguyenhoanglam.imagepicker, not served): its device checks.
package com.nguyenhoanglam.imagepicker.helper

import android.os.Build

object DeviceHelper {
    @JvmStatic
    val isMinSdk33: Boolean
        get() = Build.VERSION.SDK_INT >= 33
}
