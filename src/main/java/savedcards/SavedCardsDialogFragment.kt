package savedcards

import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter
import com.ixravel.solosdk.api.models.objects.CustomerCard

/** Picks one of the customer's saved cards at checkout; confirm takes the picked card. */
abstract class SavedCardsDialogFragment : DialogFragment() {
    lateinit var cardsAdapter: SavedCardsAdapter
    lateinit var confirmButton: MaterialButton
    @JvmField
    var selectedCard: CustomerCard? = null
}
