package contract

import android.os.Handler
import android.os.Looper
import api.ResponseCallback
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import menu.MenuPresenterImpl

/** Holds the cart the request is built from and hands the eligible campaigns of the answer to the view. */
class PromotionsPresenter(val view: PromotionsView) : PromotionsPresenterContract, ResponseCallback {
    var cart: List<MenuItem> = ArrayList()
    private val main = Handler(Looper.getMainLooper())

    fun handleCampaigns(response: Any?) {
        val campaigns = MenuPresenterImpl.parseList(response, Campaign::class.java)
        main.post { view.showCampaigns(campaigns) }
    }

    override fun onSuccess(obj: Any?) = handleCampaigns(obj)

    /** A failed request shows no campaigns. */
    override fun onError(obj: Any?) = handleCampaigns(null)
}
