package contract

import com.ixravel.solosdk.api.models.objects.MenuItem
import mvp.BaseView

/** The upsell screen before payment: suggested items, their total and the way on to checkout. */
interface UpsellView : BaseView {
    fun logEvent(eventName: String, params: HashMap<*, *>, category: String, value: Double)

    fun showUpsells(upsells: ArrayList<MenuItem>)

    fun onUpsellsLoaded()

    fun logAddToCartEvent()

    /** An item that must be customised opens on the item screen. */
    fun onUpsellSelected(item: MenuItem)

    /** On to checkout. */
    fun skipUpsells()

    fun showTotal(total: Double)
}
