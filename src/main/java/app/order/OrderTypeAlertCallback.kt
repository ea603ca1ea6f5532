package app.order

import android.content.DialogInterface
import com.ixravel.order.views.OrderTypeFragment

/** OK on an order type screen alert: kind 1 reloads the stores and addresses. */
class OrderTypeAlertCallback(val fragment: OrderTypeFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 1) {
            fragment.startPresenterIfNeeded()
        }
    }
}
