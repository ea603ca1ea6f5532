package contract

import android.os.Handler
import android.os.Looper
import api.ResponseCallback
import com.ixravel.upsell.UpsellPresenter

/** The upsell items' reply: kind 0 shows them, kind 1 puts the chosen ones in the cart. A failed request offers none. */
class UpsellCallback(private val presenter: UpsellPresenter, private val kind: Int) : ResponseCallback {
    private val main = Handler(Looper.getMainLooper())

    override fun onSuccess(obj: Any?) {
        main.post { if (kind == 0) presenter.onUpsellsLoaded(obj) else presenter.addChosenItems(obj) }
    }

    override fun onError(obj: Any?) = onSuccess(null)
}
