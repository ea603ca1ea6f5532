package orders

import android.os.Handler
import android.os.Looper
import api.ResponseCallback
import orderdetails.OrderDetailsView
import preferences.AppPreferences

/** Replies to requests made for the order screen; kind 7, the arrival notice: the button gives way to the arrived message. */
class OrdersCallback(private val presenter: OrderTrackerPresenter, private val kind: Int) : ResponseCallback {
    private val main = Handler(Looper.getMainLooper())

    override fun onSuccess(obj: Any?) {
        main.post {
            (presenter.view as? OrderDetailsView)?.hideLoader()
            if (kind == 7) (presenter.view as? OrderDetailsView)?.resetArrivedState()
        }
    }

    override fun onError(obj: Any?) {
        main.post {
            (presenter.view as? OrderDetailsView)?.hideLoader()
            presenter.view.showError(AppPreferences.getInstance().getTranslation("an_error_occurred", "An error occurred"))
        }
    }
}
