package contract

import com.ixravel.solosdk.api.models.objects.Campaign
import mvp.BaseView

/** The promotions screen: the campaigns the cart is eligible for. */
interface PromotionsView : BaseView {
    fun showCampaigns(campaigns: ArrayList<Campaign>)
}
