/*
 * Runs the guest sign-in screen, where a user enters a full name and a phone number with a country
 * dial code, or signs in with Google; it is the SignInView that AuthPresenter reports back to.
 * User actions go to the presenter through loginAsGuest or loginWithSocial. The presenter answers
 * through the view methods, which show field errors, open the code dialogs, or complete sign-in
 * through hideKeyboard by closing those dialogs and then starting checkout or finishing the host.
 * The countries list, dialCode and selectedIndex are shared by setupViews, the spinner listener
 * and the phone length filter. The presenter is built in onCreate, which runs before onViewCreated
 * calls start on it.
 */
package com.ixravel.auth.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.daimajia.androidanimations.library.Techniques
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.AllowedCountries
import com.ixravel.verification.views.CodeDialogFragment
import com.ixravel.verification.views.VerifyCodeDialogFragment

import app.checkout.AuthPresenter
import app.checkout.SignInView
import app.resource.AndroidUtils
import app.ui.binding.FragmentGuestBinding

import utils.AppUtils

import navigation.Navigator

import common.AppReceiver
import translations.TextTranslations

import adapters.CountryAdapter
import guest.GuestFragmentArgs

import base.BaseFragment

import preferences.AppPreferences

class GuestFragment : BaseFragment(), SignInView {
    /**
     * Built in onViewCreated only when an activity is attached; onGoogleSignInClicked reads it
     * with !!, so a Google click needs that step to have run.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    private lateinit var authPresenter: AuthPresenter
    private lateinit var binding: FragmentGuestBinding
    /**
     * Both dialog fields are kept so hideKeyboard can dismiss whichever code dialog is open once
     * sign-in succeeds; registerUser and showSignUpDetails replace them each time they open a new
     * one.
     */
    private var codeDialogFragment: CodeDialogFragment? = null
    private var verifyCodeDialogFragment : VerifyCodeDialogFragment? = null
    private var receiver: AppReceiver? = null

    /**
     * Replaces the presenter created in onCreate; the cast throws unless the argument is an
     * AuthPresenter.
     */
    override fun setPresenter(presenter: Any?) {
        authPresenter = presenter as AuthPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGuestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupFonts() {}

    override fun setupTranslations() {
        // Set translated text to elements
        TextTranslations.setTranslation("log_in_as_guest_caps", binding.tvTitle)
        TextTranslations.setTranslation("back", binding.back)
        // The second argument is the English fallback for the hint.
        binding.firstName.hint = AppPreferences.getInstance().getTranslation("enter_your_firstname_and_lastname", "Enter your first name and last name")
        TextTranslations.setTranslation("full_name", binding.firstNameLabel)
        TextTranslations.setTranslation("phone_number", binding.phoneNumberLabel)
        TextTranslations.setTranslation("sign_in_as_guest", "SIGN IN AS GUEST", binding.guest)
        TextTranslations.setTranslation("or", binding.or)
        binding.tvGoogle.text = AppPreferences.getInstance().getTranslation("sign_in_with_google")
    }

    override fun setupViews() {
        // The host must be a BaseActivity, since the cast throws otherwise. Views further down the
        // screen get larger Long values, from 300 up to 650.
        activity?.let { AppCompatActivity ->
            // Animation
           val baseActivity = AppCompatActivity as BaseActivity
            baseActivity.animateSpringView(Techniques.SlideInUp, 300L, binding.back, 8)
            baseActivity.animateSpringView(Techniques.SlideInUp, 300L, binding.tvTitle, 8)
            baseActivity.animateSpringView(Techniques.SlideInUp, 350L, binding.firstNameLabel, 8)
            baseActivity.animateSpringView(Techniques.SlideInUp, 400L, binding.firstNameContainer, 8)
            baseActivity.animateSpringView(Techniques.SlideInUp, 450L, binding.phoneNumberLabel, 8)
            baseActivity.animateSpringView(Techniques.SlideInUp, 500L, binding.phoneNumberContainer, 8)
            baseActivity.animateSpringView(Techniques.SlideInUp, 550L, binding.guest, 8)

            // An empty value or exactly "apple" hides both the divider and the Google button. A
            // value starting with "google" (case-sensitive) shows both, and any other value shows
            // the divider but hides Google. For example, "google_apple" shows both, while
            // "facebook" leaves only the divider.
            val socialLoginOptionString = AppPreferences.getInstance().getConfig().getSocialLoginOption()

            if (socialLoginOptionString.isNotEmpty() && socialLoginOptionString != "apple") {
                baseActivity.animateSpringView(Techniques.SlideInUp, 600L, binding.or, 8)

                if (socialLoginOptionString.startsWith("google", false)) {
                    baseActivity.animateSpringView(Techniques.SlideInUp, 650L, binding.google, 8)
                } else {
                    binding.google.visibility = View.GONE
                }
            } else {
                binding.or.visibility = View.GONE
                binding.google.visibility = View.GONE
            }
        }

        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        // Populate the list of countries into the prefix spinner
        countries.clear()
        // The list is refilled from config on every setupViews call; clearing it first keeps a
        // rebuilt view from listing countries twice.
        countries.addAll(AppPreferences.getInstance().getConfig().getAllowedCountries())
        // Set the initial phone number dialcode
        if (dialCode.isEmpty() && countries.isNotEmpty()) {
            dialCode = countries.get(0).getDialCode()
        }

        // Select the first country if nothing is selected yet
        if (selectedIndex == -1) {
            if (countries.size > 0) {
                selectedIndex = 0
            }
        }


        binding.phoneNumberPrefix?.let {
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // position indexes countries, the same list the adapter displays, so it matches
                // the row the user picked.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Update the prefix and the maximum length of the phone number
                    dialCode = countries[position].getDialCode()
                    // The dial-code digits and the local number together are capped at 13. For
                    // "+44" the filter allows 11 characters; for "+1" it allows 12.
                    binding.phoneNumber.filters = arrayOf(InputFilter.LengthFilter(13 - dialCode.replace("+", "").length))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        // Create an adapter to describe how the items are displayed, adapters are used in several places in android.
        binding.phoneNumberPrefix?.let { CountryAdapter(requireContext(), countries).also { adapter ->
            it.adapter = adapter
        }}

        // Change the maximum length accepted for the phone number based on the latest prefix
        val newLength = 13 - dialCode.replace("+", "").length
        val lengthFilter = InputFilter.LengthFilter(newLength)
        binding.phoneNumber.filters = arrayOf(lengthFilter)

        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // setText fires this watcher again, so each pass strips one zero until none lead. For
            // example, "00712" becomes "0712" and then "712". Moving the selection to the end
            // keeps the cursor after the last digit.
            override fun afterTextChanged(s: Editable?) {
                // Remove the leading zero so the number matches up with the dial code
                val input = s?.toString().orEmpty()
                if (input.startsWith("0")) {
                    binding.phoneNumber.setText(input.replaceFirst("0", ""))
                    binding.phoneNumber.setSelection(binding.phoneNumber.text.length)
                }
            }
        })

        binding.phoneNumber.setOnEditorActionListener { _, actionId, event ->
            // Check for the "enter" key press event
            if (actionId == EditorInfo.IME_ACTION_DONE || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                // performClick sends the keyboard action through the guest button's listener, so
                // both paths reach onSignInAsGuestClicked.
                binding.guest.performClick()
                // Return true to indicate that the event has been consumed
                return@setOnEditorActionListener true
            }
            // Return false to allow other components to handle the event if needed
            return@setOnEditorActionListener false
        }

        binding.guest.setOnClickListener {
            onSignInAsGuestClicked()
        }
        binding.google.setOnClickListener{ onGoogleSignInClicked() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start the presenter
        authPresenter.start()

        // Google sign in options
        activity?.let{
            // The ID token is requested for the client id from AppUtils, along with the email; the
            // signInLauncher callback later passes the token, account id and email to
            // loginWithSocial.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppUtils.getGoogleSignInClientId(it))
                .requestEmail()
                .build()
            googleSignInClient = GoogleSignIn.getClient(it, gso)
        }
    }

    /**
     * Resolved lazily from the navigation arguments; only startCheckout reads it.
     */
    private val args: GuestFragmentArgs by navArgs()

    /**
     * Start sign up process
     */
    private fun onSignInAsGuestClicked() {
        // Both fields are trimmed before the presenter sees them, so "  Ann " arrives as "Ann".
        authPresenter.loginAsGuest(
            binding.firstName.text.toString().trim(),
            binding.phoneNumber.text.toString().trim()
        )
    }

    /**
     * Handles the result of the sign in to Google
     */
    private var signInLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The account reaches the presenter only when the result is RESULT_OK and the task
            // succeeded; both failure branches show the same google_signin_failed toast.
            val data: Intent? = result.data
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            if (task.isSuccessful) {
                // The task is already known to be successful here. Null token, id or email become
                // empty strings, and the provider is passed as the literal "google".
                task.getResult(ApiException::class.java)?.let { account ->
                    authPresenter.loginWithSocial(
                        account.idToken.orEmpty(),
                        account.id.orEmpty(),
                        account.email.orEmpty(),
                        "google"
                    )
                }
            } else {
                activity?.let {
                    Toast.makeText(it, AppPreferences.getInstance().getTranslation("google_signin_failed"), Toast.LENGTH_LONG).show()
                }
            }
        } else {
            activity?.let {
                Toast.makeText(it, AppPreferences.getInstance().getTranslation("google_signin_failed"), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * A RESULT_OK result runs the same success path as a completed sign-in.
     */
    private var signUpLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            hideKeyboard()
        }
    }

    private fun onGoogleSignInClicked() {
        // The result arrives in signInLauncher; after onDestroy clears the launcher, this call
        // does nothing.
        signInLauncher?.launch(googleSignInClient!!.signInIntent)
    }

    // On success, closes the dialogs and leaves the guest screen
    override fun hideKeyboard() {
        // The stored code dialogs are dismissed first, then the host's own dialogs, then the
        // signed_in toast is shown.
        codeDialogFragment?.let {
            it.dismiss()
        }
        verifyCodeDialogFragment?.let {
            it.dismiss()
        }

        activity?.let {
            val baseActivity = it as BaseActivity
            baseActivity.dismissDialogs()

            Toast.makeText(it, AppPreferences.getInstance().getTranslation("signed_in"), Toast.LENGTH_SHORT).show()
        }

        // Each host check is independent: MainActivity and NavigationActivity hosts go on to
        // checkout, an AuthActivity host is finished, and any other host only gets the dismissals
        // and toast.
        activity?.let {
            (it as? MainActivity)?.let {
                startCheckout()
            }
        }
        activity?.let {
            (it as? NavigationActivity)?.let {
                startCheckout()
            }
        }

        activity?.let {
            (it as? AuthActivity)?.let { authActivity ->
                authActivity.finish()
            }
        }
    }

    private fun startCheckout() {
        // This reads the navArgs property; the local args declared next shadows it for the rest of
        // the method.
        val checkout = args.checkout

        // Pass the checkout flag as an argument to the next view
        val args = bundleOf("checkout" to checkout)
        Navigator.start(args, this)

        // After Navigator.start has the checkout flag, popBackStack removes this guest destination
        // from the back stack.
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        // The alert is shown with an empty title; the host must be a BaseActivity.
        activity?.let { AppCompatActivity ->
            (AppCompatActivity as BaseActivity).showAlertDialog("", error)
        }
    }

    // No need to implement this in this view
    override fun showSuccess(success: String) {}

    override fun showMessage(error: String) {}

    override fun showForgotPassword(email: String?) {}

    /**
     * Controls the first-name error label: an empty string hides it. Any other text is shown under
     * the field, and the host's dialogs are dismissed so the error is visible.
     */
    override fun showInfo(error: String) {
        if (error.isEmpty()) {
            binding.firstNameError.visibility = View.GONE
        } else {
            binding.firstNameError.text = error
            binding.firstNameError.visibility = View.VISIBLE

            activity?.let { AppCompatActivity ->
                (AppCompatActivity as BaseActivity).dismissDialogs()
            }
        }
    }

    /**
     * Same rule as showInfo, but applied to the phone number error label.
     */
    override fun showProgress(error: String) {
        if (error.isEmpty()) {
            binding.phoneNumberError.visibility = View.GONE
        } else {
            binding.phoneNumberError.text = error
            binding.phoneNumberError.visibility = View.VISIBLE

            activity?.let { AppCompatActivity ->
                (AppCompatActivity as BaseActivity).dismissDialogs()
            }
        }
    }

    override fun showWarning(error: String) {}

    override fun showPasswordError(error: String) {}

    override fun registerUser(result: Boolean, customerId: String, email: String, password: String, phoneNumber: String) {
        // Wrapped in runOnUiThread so the dialog is shown from the main thread whatever thread
        // calls this. Only customerId, phoneNumber and result go into the dialog.
        AppUtils.runOnUiThread {
            // Send the verification code to the user
            activity?.let{ AppCompatActivity ->
                verifyCodeDialogFragment = VerifyCodeDialogFragment(
                    customerId,
                    phoneNumber,
                    result
                )

                verifyCodeDialogFragment!!.show(
                    (AppCompatActivity as BaseActivity).supportFragmentManager,
                    VerifyCodeDialogFragment.TAG
                )
            }
        }
    }

    /**
     * The CodeDialogFragment is opened without any of these parameters.
     */
    override fun showSignUpDetails(customerId: String, email: String, password: String) {
        AppUtils.runOnUiThread {
            // Open the code dialog
            activity?.let{ AppCompatActivity ->
                codeDialogFragment = CodeDialogFragment()
                codeDialogFragment!!.show((AppCompatActivity as BaseActivity).supportFragmentManager, CodeDialogFragment.TAG)
            }
        }
    }

    /**
     * Forwards the event unchanged to the host BaseActivity.
     */
    override fun logEvent(event: String?, param: HashMap<String, Any>?, error: String?, value: Double) {
        activity?.let {
            (it as BaseActivity).logEventAttributesMetric(event, param, error, value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created here so it exists before onViewCreated calls start;
        // setPresenter can still replace it.
        authPresenter = AuthPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is unregistered only when the field is set and an activity is still
        // attached.
        receiver?.let { registeredReceiver ->
            activity?.let {
                it.unregisterReceiver(registeredReceiver)
            }
        }
        // Clearing the launchers makes any later Google click a no-op instead of launching.
        signInLauncher?.let { signInLauncher = null }
        signUpLauncher?.let { signUpLauncher = null }


    }


    /*
        This is where we populate the spinner with all of the countries below
     */
    private val countries = ArrayList<AllowedCountries>()
    /**
     * An empty string means no code has been chosen yet; it is set from countries in setupViews
     * and in the spinner listener.
     */
    private var dialCode: String = ""
    private var selectedIndex = -1
}
