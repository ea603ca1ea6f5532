/*
 * Receives the maker picked in the dialog and stores its ID and image on the fragment. It shows
 * the maker's logo, or its name when it has no image, then rechecks the confirm button and closes
 * the maker list.
 */
package elvetro

import android.view.View
import car.dialogs.CarMakerListener
import com.bumptech.glide.Glide
import com.ixravel.elvetro.ElvetroFragment
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import text.StringUtils

/** The picked maker goes into the car form: its logo, else its name. */
class MakerDialogCallback(val fragment: ElvetroFragment) : CarMakerListener {
    override fun onCarMakerSelected(make: CarMaker, type: String?) {
        fragment.selectedMaker = make.id
        fragment.selectedMakerImage = make.attributes.imageUri
        fragment.binding.makerColorIcon.visibility = View.GONE
        // With a logo, the image is loaded through the URL StringUtils builds, and the name text
        // is hidden.
        if (make.attributes.imageUri != null) {
            Glide.with(fragment).load(StringUtils.getImageUrl(make.attributes.imageUri)).into(fragment.binding.makerImage)
            fragment.binding.makerOtherText.visibility = View.GONE
        } else {
            // Clearing the image view keeps an earlier maker's logo from staying on screen beside
            // this maker's name.
            Glide.with(fragment).clear(fragment.binding.makerImage)
            fragment.binding.makerOtherText.text = make.attributes.name
            fragment.binding.makerOtherText.visibility = View.VISIBLE
        }
        ElvetroFragment.updateConfirmButton(fragment)
        fragment.makerListDialog?.dismiss()
    }

    override fun onClose() {
    }
}
