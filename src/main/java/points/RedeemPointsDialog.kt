package points

import androidx.fragment.app.DialogFragment

/** Asks how many points to redeem; onAction is the screen that redeems them. */
class RedeemPointsDialog : DialogFragment() {
    @JvmField
    var onAction: Any? = null
}
