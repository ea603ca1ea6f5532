package app.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.checkout.api.CheckoutApiService
import com.checkout.frames.api.PaymentFormMediator
import com.checkout.threedsecure.model.ThreeDSRequest
import com.ixravel.payment.views.PaymentActivity
import preferences.AppPreferences

/**
 * The Checkout.com card form (Frames) for paying an order with a new card, shown over the payment
 * screen. The form's events go to CardPaymentCallback, a 3-D Secure challenge's outcome to
 * ThreeDsResultHandler.
 */
class CardPaymentFragment : DialogFragment() {
    /** The payment in hand: this form (a), its fragment manager (b), the order id (c), the payment screen (d). */
    class Holder(@JvmField val a: CardPaymentFragment, @JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Any)

    var holder: Holder? = null

    /** Only mada cards are taken when the gateway's card brands are mada alone. */
    val requiresMada: Boolean
        get() = AppPreferences.getInstance().cardBrands.let { it.size == 1 && it[0].equals("mada", ignoreCase = true) }

    val hostContext: Context?
        get() = context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PaymentFormMediator(CardPaymentCallback(this)).provideFragmentContent(requireContext())

    /** Runs the bank's 3-D Secure challenge that the payment server asked for. */
    fun handleThreeDs(challengeUrl: String) {
        CheckoutApiService().handleThreeDS(ThreeDSRequest(challengeUrl, ThreeDsResultHandler(this)))
    }

    companion object {
        /** The card BINs of the mada network. */
        @JvmField
        val madaBins = arrayOf(
            "400861", "401757", "407197", "407395", "409201", "410685", "417633", "419593", "422817", "422818",
            "422819", "428331", "428671", "428672", "428673", "431361", "432328", "434107", "439954", "440533",
            "440647", "440795", "445564", "446393", "446404", "446672", "455036", "455708", "457865", "458456",
            "462220", "468540", "468541", "468542", "468543", "483010", "483011", "483012", "484783", "486094",
            "486095", "486096", "489317", "489318", "489319", "493428", "504300", "508160", "513213", "521076",
            "524130", "524514", "529415", "529741", "530906", "531095", "532013", "535825", "535989", "536023",
            "537767", "539931", "543085", "543357", "549760", "554180", "557606", "558848", "585265", "588845",
            "588846", "588847", "588848", "588849", "588850", "588982", "588983", "589005", "589206", "604906",
            "636120", "968201", "968202", "968203", "968204", "968205", "968206", "968207", "968208", "968209",
            "968210", "968211",
        )

        /** Opens the form on the payment screen for the order. */
        @JvmStatic
        fun show(activity: PaymentActivity, orderId: String) {
            val fragmentManager = activity.supportFragmentManager
            val fragment = CardPaymentFragment()
            fragment.holder = Holder(fragment, fragmentManager, orderId, activity)
            fragment.show(fragmentManager, CardPaymentFragment::class.java.toString())
        }
    }
}
