// Stand-in for an R8-merged lambda class named by the tree (MultiTaskRunner kind 1 builds it); only the
// kind built here: 9, the order type screen takes the picked address for delivery.
package androidx.navigation

import com.ixravel.order.views.OrderTypeFragment
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderType
import preferences.AppPreferences

class z_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(activity: Any?) {
        if (kind == 9) {
            AppPreferences.getInstance().orderType = OrderType.DELIVERY
            (first as OrderTypeFragment).setDeliveryAddress(second as Address, false)
        }
    }
}
