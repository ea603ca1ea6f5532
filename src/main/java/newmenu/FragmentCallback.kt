package newmenu

import com.ixravel.main.MainActivity
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.solosdk.api.models.objects.OrderType
import preferences.AppPreferences

/** Kind 0: the main screen learns its menu fragment; kind 1: an order type was picked. */
class FragmentCallback(private val fragment: NewMenuFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as MainActivity).menuFragment = fragment
            1 -> {
                AppPreferences.getInstance().setOrderType(value as OrderType)
                fragment.orderTypeDialog = null
                fragment.update()
            }
        }
    }
}
