/*
 * The sign-in screen: a tabbed pager for sign-in and register pages, a guest sign-in link and
 * Google sign-in. Its boolean arguments history, account and checkout say where to go once the
 * customer is signed in. Registering opens a code verification dialog. When the customer is signed
 * in, hideKeyboard closes that dialog. It then posts the "login" fragment result and leaves the
 * screen. Inside AuthActivity it leaves by setting RESULT_OK and finishing; elsewhere it pops the
 * navigation stack. Google sign-in runs through a result launcher whose callback sends the
 * account's token to the presenter kept by signInWithGoogle.
 */
package com.ixravel.auth.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.base.BaseActivity;
import com.ixravel.verification.views.VerifyCodeDialogFragment;
import com.lorenzo.android.R;

import java.util.HashMap;

import app.checkout.AuthPagerAdapter;
import app.checkout.AuthPresenter;

import base.BaseFragment;

import navigation.Navigator;

import preferences.AppPreferences;

import utils.AppUtils;

/**
 * The sign-in screen: sign-in and register pages, and the way to sign in as guest. Its arguments
 * (history, account, checkout) say where the caller goes on to; they come back as the "login"
 * fragment result when the customer is signed in.
 */
public class AuthFragment extends BaseFragment {
    /**
     * Kept so that hideKeyboard can dismiss the dialog; null until a registration opens one.
     */
    public VerifyCodeDialogFragment verifyCodeDialogFragment;
    /**
     * Set by signInWithGoogle before launching, and used by the launcher's callback.
     */
    private AuthPresenter googlePresenter;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created.
     */
    private final ActivityResultLauncher<Intent> googleLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                // Both checks are needed: a cancelled flow can return a result whose task failed,
                // or a code other than OK.
                if (result.getResultCode() == Activity.RESULT_OK && task.isSuccessful()) {
                    GoogleSignInAccount account = task.getResult();
                    // String.valueOf turns a missing token, ID or email into the text "null"
                    // rather than passing null.
                    googlePresenter.loginWithSocial(String.valueOf(account.getIdToken()), String.valueOf(account.getId()), String.valueOf(account.getEmail()), "google");
                } else {
                    Toast.makeText(requireContext(), AppPreferences.getInstance().getTranslation("google_signin_failed", "Google sign-in failed"), Toast.LENGTH_LONG).show();
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth, container, false);
        ViewPager pager = view.findViewById(R.id.pager);
        // The child fragment manager holds the pager's pages, so they live and die with this
        // fragment.
        pager.setAdapter(new AuthPagerAdapter(getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
        TextView guest = view.findViewById(R.id.sign_in_as_guest);
        guest.setText(AppPreferences.getInstance().getTranslation("sign_in_as_guest", "SIGN IN AS GUEST"));
        // The guest screen gets only the checkout flag; history and account are not passed on.
        guest.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putBoolean("checkout", requireArguments().getBoolean("checkout"));
            NavHostFragment.findNavController(this).navigate(R.id.guestFragment, args);
        });
        return view;
    }

    /** A registered customer verifies the phone number, then is signed in with the password. */
    public void registerUser(boolean guest, String customerId, String email, String password, String mobile) {
        ((BaseActivity) requireActivity()).dismissDialogs();
        // Replaces any earlier dialog reference, so only the newest dialog is dismissed on
        // sign-in.
        verifyCodeDialogFragment = new VerifyCodeDialogFragment(customerId, mobile, guest);
        verifyCodeDialogFragment.setEmail(email);
        verifyCodeDialogFragment.setPassword(password);
        verifyCodeDialogFragment.show(getParentFragmentManager(), VerifyCodeDialogFragment.TAG);
    }

    /** The customer is signed in: the caller hears where to go on to, and this screen closes. */
    public void hideKeyboard() {
        // Null when sign-in happened without a registration, e.g. through the sign-in page or
        // Google.
        if (verifyCodeDialogFragment != null) {
            verifyCodeDialogFragment.dismissAllowingStateLoss();
        }
        ((BaseActivity) requireActivity()).dismissDialogs();
        Toast.makeText(requireContext(), AppPreferences.getInstance().getTranslation("signed_in", "Signed in"), Toast.LENGTH_SHORT).show();
        Bundle result = new Bundle();
        // Only history and account go into the result; checkout is acted on below.
        result.putBoolean("history", requireArguments().getBoolean("history"));
        result.putBoolean("account", requireArguments().getBoolean("account"));
        // Posted on the parent fragment manager, where the caller listens for "login".
        getParentFragmentManager().setFragmentResult("login", result);
        // With checkout set, navigation to checkout starts before this screen closes.
        if (requireArguments().getBoolean("checkout")) {
            // Checkout opened the sign-in: it goes on (as the guest sign-in does).
            Bundle checkout = new Bundle();
            checkout.putBoolean("checkout", true);
            Navigator.start(checkout, this);
        }
        // Under AuthActivity the same flags become the activity result; in the home navigation the
        // screen pops itself instead.
        if (requireActivity() instanceof AuthActivity) {
            requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(result));
            requireActivity().finish();
        } else {
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    /** A customer who registered before signs in on the sign-in page. */
    public void showSignUpDetails(String name, String email, String phone) {
        ((ViewPager) requireView().findViewById(R.id.pager)).setCurrentItem(0);
    }

    /**
     * Passes the event on to the hosting BaseActivity, which must be the activity or the cast
     * throws.
     */
    public void logEventMetric(String name, HashMap params, String metric, double value) {
        ((BaseActivity) requireActivity()).logEventAttributesMetric(name, params, metric, value);
    }

    public void signInWithGoogle(AuthPresenter presenter) {
        googlePresenter = presenter;
        // Requesting an ID token with the app's client ID is what fills getIdToken in the
        // callback; email is requested for getEmail.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppUtils.getGoogleSignInClientId(requireContext())).requestEmail().build();
        // The result arrives in googleLauncher's callback above.
        googleLauncher.launch(GoogleSignIn.getClient(requireActivity(), options).getSignInIntent());
    }
}
