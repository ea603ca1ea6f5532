// Stands in for the image picker library (com.nguyenhoanglam.imagepicker, not served): what a pick asks for.
package com.nguyenhoanglam.imagepicker.model

data class ImagePickerConfig(val isMultipleMode: Boolean = false, val maxSize: Int = 1)
