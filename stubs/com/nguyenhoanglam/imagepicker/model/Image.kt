// Stands in for the image picker library (com.nguyenhoanglam.imagepicker, not served): a picked image.
package com.nguyenhoanglam.imagepicker.model

import android.net.Uri

data class Image(val uri: Uri, val name: String = "", val bucketId: Long = 0, val bucketName: String = "")
