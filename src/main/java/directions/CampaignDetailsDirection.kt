package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorenzo.android.R

/** From the promotions list to a campaign's details, the campaign passed as JSON. */
data class CampaignDetailsDirection(val campaign: String) : NavDirections {
    override val actionId: Int = R.id.action_promotions_to_campaignDetails

    override val arguments: Bundle
        get() = Bundle().apply { putString("campaign", campaign) }
}
