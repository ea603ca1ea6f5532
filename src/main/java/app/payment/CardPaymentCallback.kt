/*
 * Handles the outcomes of a card payment form for a payment fragment. Submitting shows a loading
 * dialog on the activity taken from the holder's d. On success, when the fragment requires mada,
 * the token's bin must be in the fragment's bin list; otherwise a translated alert is shown and
 * nothing else happens. Accepted tokens are passed to an options dialog through a TokenCallback.
 * Every handler dereferences the fragment's holder with !!, so the holder must be set before any
 * callback fires.
 */
package app.payment

import androidx.fragment.app.FragmentManager
import common.LogLevel
import com.bumptech.glide.c_2
import com.checkout.frames.api.PaymentFlowHandler
import com.checkout.tokenization.model.TokenDetails
import com.google.gson.Gson
import com.ixravel.base.BaseActivity
import com.ixravel.payment.views.PaymentActivity
import java.util.HashSet
import logging.Logger as ParcelReader
import presenter.PaymentPresenter
import dialogs.ButtonClickListener as OptionsDialogFragment
import preferences.AppPreferences

class CardPaymentCallback(private val fragment: CardPaymentFragment) :
    PaymentFlowHandler {
    override fun onSubmit() {
        (fragment.holder!!.d as PaymentActivity).showLoadingDialog()
    }

    override fun onSuccess(tokenDetails: TokenDetails) {
        Gson().toJson(tokenDetails)
        // Example: with requiresMada set and a bin missing from madaBins, result is false and the
        // alert path runs; without requiresMada every token passes.
        val result: Boolean = if (fragment.requiresMada) {
            val madaBINs: List<String> = listOf(*CardPaymentFragment.madaBins)
            val binSet: HashSet<String> = HashSet(madaBINs)
            binSet.contains(tokenDetails.bin)
        } else {
            true
        }

        if (!result) {
            val context = fragment.hostContext as BaseActivity
            val message = AppPreferences.getInstance()
                .getTranslation(
                    "sorry_error_payment_mada",
                    "Sorry we can't process your payment request at the moment. Please try a mada card."
                )
            // The alert has an empty title, and the method returns right after it, so no options
            // dialog is created.
            context.showAlertDialog("", message)
            return
        }

        fragment.holder!!.let {
            val activity = it.d as PaymentActivity
            activity.showLoadingDialog()
            // The options dialog is created only when isDialogSafe accepts the activity and
            // fragment manager; otherwise the loading dialog stays up and this method does nothing
            // more.
            if (PaymentActivity.isDialogSafe(it.d as PaymentActivity, it.b as FragmentManager)) {
                activity.optionsDialog = OptionsDialogFragment().apply {
                    callback = TokenCallback(it, tokenDetails)
                }
                // The dialog is shown only if it is not already added, and it is made
                // non-cancellable so back presses and outside touches cannot close it.
                if (activity.optionsDialog?.isAdded == false) {
                    activity.optionsDialog?.isCancelable = false
                    activity.optionsDialog?.show(
                        it.b as FragmentManager,
                        OptionsDialogFragment::class.java.toString()
                    )
                }
            }
        }
    }

    override fun onFailure(errorMessage: String) {
        // Logs the failure reason twice, once through the logger and once at error level through
        // c_2.p, then dismisses the activity's dialogs.
        fragment.holder!!.run {
            val activity = d as PaymentActivity
            ParcelReader.logError(
                "Marlowe - Order ID: ${c as String} -> ${(activity.presenter as PaymentPresenter).getPaymentStatus()}" +
                    " Card Payment Failed (Reason: $errorMessage)"
            )
            c_2.p(
                LogLevel.ERROR,
                c as String,
                (activity.presenter as PaymentPresenter).getPaymentStatus(),
                "Card Payment Failed (Reason: $errorMessage)"
            )
            activity.dismissDialogs()
        }
    }

    override fun onBackPressed() {
        fragment.holder!!.run {
            val activity = d as PaymentActivity
            c_2.p(LogLevel.INFO, c as String, (activity.presenter as PaymentPresenter).getPaymentStatus(), "Card Payment onBackPressed")
            c_2.p(LogLevel.WARNING, c as String, (activity.presenter as PaymentPresenter).getPaymentStatus(), "Card Payment onBackPressed")
            // The processing dialog is dismissed only if it is added, and state loss is allowed,
            // so it can be dismissed after the activity's state has been saved.
            if (activity.processingDialog.isAdded) {
                activity.processingDialog.dismissAllowingStateLoss()
            }
        }
        // The fragment itself is dismissed last, after the processing dialog.
        fragment.dismissAllowingStateLoss()
    }
}
