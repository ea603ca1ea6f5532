// Stands in for the image picker library (com.nguyenhoanglam.imagepicker, not served): the picker is the system's
// content chooser (images), its pick handed back as the library's Image list.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig

class ImagePickerLauncher(private val launcher: ActivityResultLauncher<String>) {
    fun launch(config: ImagePickerConfig = ImagePickerConfig()) = launcher.launch("image/*")
}

fun ComponentActivity.registerImagePicker(callback: (ArrayList<Image>) -> Unit): ImagePickerLauncher =
    ImagePickerLauncher(registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        callback(if (uri == null) ArrayList() else arrayListOf(Image(uri)))
    })
