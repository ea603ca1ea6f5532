/*
 * Reacts to the result of a 3-D Secure check for a card payment fragment by logging the outcome
 * and telling the payment activity. Success tells the presenter that the card payment succeeded
 * and closes the processing dialog if it is added. Error and Failure both log a failure reason and
 * call onCardPaymentFailed, and Failure also writes an error-level entry through c_2.p. Every
 * branch dereferences the fragment's holder with !!, so it must be set when the result arrives.
 */
package app.payment

import common.LogLevel
import com.bumptech.glide.c_2
import com.checkout.threedsecure.model.ThreeDSResult
import com.ixravel.payment.views.PaymentActivity
import logging.Logger as ParcelReader
import presenter.PaymentPresenter

class ThreeDsResultHandler(private val fragment: CardPaymentFragment) : (ThreeDSResult) -> Unit {
    override fun invoke(threeDSResult: ThreeDSResult) {
        when (threeDSResult) {
            is ThreeDSResult.Success -> {
                threeDSResult.token

                fragment.holder!!.run {
                    val activity = d as PaymentActivity
                    ParcelReader.logInfo(
                        "Marlowe - Order ID: ${c as String} -> ${(activity.presenter as PaymentPresenter).getPaymentStatus()}" +
                            " Card Payment Success"
                    )
                    (activity.presenter as PaymentPresenter).onCardPaymentSuccess()
                    // The comparison with true also covers a null dialog, which is then left
                    // alone.
                    if (activity.processingDialog?.isAdded == true) {
                        activity.processingDialog.dismissAllowingStateLoss()
                    }
                }
            }
            is ThreeDSResult.Error -> {
                // An Error result is logged with its message before the activity handles the
                // failed payment.
                val message = threeDSResult.error.message
                fragment.holder!!.run {
                    val activity = d as PaymentActivity
                    ParcelReader.logError(
                        "Marlowe - Order ID: ${c as String} -> ${(activity.presenter as PaymentPresenter).getPaymentStatus()}" +
                            " Card Payment Failed (Reason: $message)"
                    )
                    activity.onCardPaymentFailed()
                }
            }
            is ThreeDSResult.Failure -> {
                fragment.holder!!.run {
                    val activity = d as PaymentActivity
                    // The reason is the fixed label on3DSFailure, not a message taken from the
                    // result.
                    ParcelReader.logError(
                        "Marlowe - Order ID: ${c as String} -> ${(activity.presenter as PaymentPresenter).getPaymentStatus()}" +
                            " Card Payment Failed (Reason: on3DSFailure)"
                    )
                    c_2.p(
                        LogLevel.ERROR,
                        c as String,
                        (activity.presenter as PaymentPresenter).getPaymentStatus(),
                        "Card Payment Failed (Reason: on3DSFailure)"
                    )
                    activity.onCardPaymentFailed()
                }
            }
            else -> fragment.holder!!
        }
    }
}
