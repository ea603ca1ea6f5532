// Stands in for the image picker library (com.nguyenhoanglam.imagepicker, not served): a folder of images.
package com.nguyenhoanglam.imagepicker.model

data class Folder(val bucketId: Long, val name: String, val images: ArrayList<Image> = ArrayList())
