package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorenzo.android.R

/** Back to the cart, telling it whether the branch was chosen already and whether a campaign was just applied. */
data class OpenCartDirections(val isBranchPreselected: Boolean, val campaignApplied: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_open_cart

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isBranchPreselected", isBranchPreselected)
            putBoolean("campaignApplied", campaignApplied)
        }
}
