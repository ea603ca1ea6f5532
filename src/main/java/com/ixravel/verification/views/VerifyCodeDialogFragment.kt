/*
 * Dialog that takes the SMS code, built with the customer's id, phone number and a guest flag, and
 * acting as the AuthView of its own AuthPresenter. On a verify tap it shows the host's loading
 * dialog. A guest then logs in with phone and code; anyone else has the code checked together with
 * email and password. Presenter replies that show messages or errors go through showCodeMessage,
 * which closes the loading dialog and shows or hides the error text.
 */
package com.ixravel.verification.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.auth.AuthNavigator
import app.checkout.SignInView
import app.auth.AuthPresenter
import app.auth.AuthView
import com.ixravel.base.BaseActivity
import com.lorenzo.android.R
import preferences.AppPreferences

/**
 * Asks for the code sent by SMS to the new customer's phone. A registered customer's number is
 * verified and the customer signed in with the password; a guest signs in with the code.
 */
class VerifyCodeDialogFragment(
    private val customerId: String,
    private val phoneNumber: String,
    private val guest: Boolean,
) : DialogFragment(), AuthView {
    /**
     * email and password start empty, and verifyCustomerSms receives whatever they hold at tap
     * time, so a registered customer's caller sets them first.
     */
    var email: String = ""
    var password: String = ""
    /**
     * These lateinit fields are set in onCreateView; touching them before the view is created
     * throws.
     */
    private lateinit var presenter: AuthPresenter
    private lateinit var code: EditText
    private lateinit var error: TextView
    private lateinit var root: View

    companion object {
        const val TAG = "VerifyCodeDialogFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_verify_code, container, false)
        // root must be set before setupViews and setupTranslations, since both look up views
        // through it.
        root = view
        code = view.findViewById(R.id.code)
        error = view.findViewById(R.id.code_error)
        // A new presenter is made each time the view is created.
        presenter = AuthPresenter(this)
        setupViews()
        setupTranslations()
        view.findViewById<TextView>(R.id.verify_message).text =
            AppPreferences.getInstance().getTranslation("enter_code_sent_to", "Enter the code sent to") + " " + phoneNumber
        return view
    }

    override fun setupViews() {
        // The dialog cannot be cancelled, so back or an outside tap does not close it.
        isCancelable = false
        root.findViewById<View>(R.id.verify).setOnClickListener {
            (activity as BaseActivity).showLoadingDialog()
            // The entered code is trimmed of surrounding whitespace before it is sent.
            val text = code.text.toString().trim()
            if (guest) presenter.login(phoneNumber, text)
            else presenter.verifyCustomerSms(customerId, email, password, phoneNumber, text)
        }
        root.findViewById<View>(R.id.resend).setOnClickListener {
            // The phone number is passed for both of resendSmsCode's arguments.
            presenter.resendSmsCode(phoneNumber, phoneNumber)
        }
    }

    /**
     * Nothing to set up for fonts.
     */
    override fun setupFonts() {}

    override fun setupTranslations() {
        val p = AppPreferences.getInstance()
        root.findViewById<TextView>(R.id.verify).text = p.getTranslation("verify_caps", "VERIFY")
        root.findViewById<TextView>(R.id.resend).text = p.getTranslation("resend_code", "Resend code")
    }

    /**
     * Any loading dialog on a BaseActivity host is closed first; an empty message hides the error
     * line with GONE, and any other text shows it.
     */
    private fun showCodeMessage(message: String) {
        (activity as? BaseActivity)?.dismissDialogs()
        error.text = message
        error.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showOtpSent(phoneNumber: String) = showCodeMessage(phoneNumber)

    override fun onVerificationComplete() {
        Toast.makeText(requireContext(), AppPreferences.getInstance().getTranslation("code_sent", "Code sent"), Toast.LENGTH_SHORT).show()
    }

    /**
     * Plain messages, code errors and general errors all appear on the same error line.
     */
    override fun showMessage(message: String) = showCodeMessage(message)

    override fun showCodeError(message: String) = showCodeMessage(message)

    /** The customer is signed in: the sign-in flow's host, else the shown sign-in screen, finishes it. */
    override fun showSignUp() {
        (activity as? BaseActivity)?.dismissDialogs()
        (activity as? AuthNavigator)?.finishFlow()
            ?: (activity?.supportFragmentManager?.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? SignInView)?.hideKeyboard()
    }

    override fun showError(message: String) = showCodeMessage(message)

    /**
     * Events are forwarded only when the host is a BaseActivity; otherwise nothing is logged.
     */
    override fun logEvent(name: String?, params: HashMap<String, Any>?, step: String?, value: Double) {
        (activity as? BaseActivity)?.logEventAttributesMetric(name, params, step, value)
    }
}
