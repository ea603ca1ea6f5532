// Stands in for the image picker library (com.nguyenhoanglam.imagepicker, not served): its folder list, whose
// row tap (R8 name a) hands the folder to the listener.
package com.nguyenhoanglam.imagepicker.ui.adapter

import android.view.View
import com.nguyenhoanglam.imagepicker.model.Folder

class FolderPickerAdapter(val onFolderClick: (Folder) -> Unit) {
    companion object {
        @JvmStatic
        fun a(adapter: FolderPickerAdapter, folder: Folder, v: View) = adapter.onFolderClick(folder)
    }
}
