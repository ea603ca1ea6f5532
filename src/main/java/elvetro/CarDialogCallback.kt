/*
 * Receives the colour picked in the dialog, stores it on the fragment and shows a swatch of it in
 * the form. It then rechecks the confirm button and closes the colour list.
 */
package elvetro

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import car.dialogs.ColorListener
import com.ixravel.elvetro.ElvetroFragment

/** The picked colour goes into the car form. */
class CarDialogCallback(val fragment: ElvetroFragment) : ColorListener {
    override fun onColorSelected(col: String) {
        fragment.selectedColor = col
        // Any "#" is stripped and one is put back, so both "FF0000" and "#FF0000" become
        // "#FF0000". Text that Color.parseColor cannot read throws IllegalArgumentException.
        fragment.binding.colorImageSelected.setImageDrawable(ColorDrawable(Color.parseColor("#" + col.replace("#", ""))))
        fragment.binding.carColorIcon.visibility = View.GONE
        ElvetroFragment.updateConfirmButton(fragment)
        fragment.carListDialog?.dismiss()
    }

    override fun onClose() {
    }
}
