package com.ixravel.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.solosdk.api.models.objects.Application;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.Map;

import analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import api.ApiConfig;
import api.SessionStore;

import preferences.AppPreferences;

/**
 * Base of the app's activities: services set up for the current concept key, the layout direction
 * of the session language, the brand's status bar, and the loading and alert dialogs.
 */
public class BaseActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public AlertDialog alertDialog;

    /** Builds the API configuration, session store, HTTP services and headers for the stored key. */
    public void initServices() {
        ApiConfig.init(this, AppPreferences.getInstance().getKey());
    }

    /** Lays the screen out right to left for Arabic. */
    public void initBase() {
        boolean arabic = SessionStore.getInstance().getLanguage().startsWith("ar");
        getWindow().getDecorView().setLayoutDirection(arabic ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    public void setStatusBarColor() {
        getWindow().setStatusBarColor(Color.parseColor(AppPreferences.getInstance().getPrimaryColor()));
    }

    public void showLoadingDialog() {
        dismissDialogs();
        loadingDialog = new Dialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(new ProgressBar(this));
        loadingDialog.show();
    }

    public void dismissDialogs() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void showAlertDialog(String title, String message) {
        dismissDialogs();
        alertDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(AppPreferences.getInstance().getTranslation("ok", "OK"), null).show();
    }

    public void showAlertDialog(String title, String message, String button, DialogInterface.OnClickListener listener) {
        dismissDialogs();
        alertDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(button, listener).show();
    }

    /** Reports an analytics event with its attributes and metric. */
    public void logEventAttributesMetric(String name, Map<String, ?> attributes, String metric, double value) {
        AnalyticsLogger.logEvent(name);
    }

    public void hideKeyboard(IBinder windowToken) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, 0);
    }

    /** An error alert raised by a screen (fragment) of this activity. */
    public void showCustomError(Object screen, Activity activity, String error) {
        showAlertDialog("", error);
    }

    public void showMessage(Activity activity, Object screen, String message) {
        showAlertDialog("", message);
    }

    /** Hands the application's theme (its colours) to the block. */
    public void getThemeData(Function1<Application.Attributes, Unit> block) {
        block.invoke(AppPreferences.getInstance().getConfig().getAttributes());
    }

    /** The favourites' item menu: remove the picked item from the favourites. */
    public void showFavoritesMenu(FavoritesFragment fragment) {
        alertDialog = new AlertDialog.Builder(this)
                .setItems(new String[]{AppPreferences.getInstance().getTranslation("remove_from_favorites", "Remove from favorites")},
                        (dialog, which) -> fragment.getFavoritesPresenter().removeSelectedItem())
                .show();
    }

    /**
     * Shows the view and plays the entrance animation after the delay. mask is the default-argument
     * mask the calls were compiled with (the duration keeps its default).
     */
    public void animateSpringView(Techniques technique, long delay, View view, int mask) {
        view.setVisibility(View.VISIBLE);
        YoYo.with(technique).delay(delay).duration(500).playOn(view);
    }

    public void showToast(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show();
    }

    /** Shows an order's status under the screen's title. */
    public void showOrderStatus(com.ixravel.solosdk.api.models.objects.OrderDetails order, com.ixravel.solosdk.api.models.objects.OrderStatus status, androidx.fragment.app.Fragment fragment) {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(com.lorenzo.android.R.id.toolbar);
        if (toolbar != null) {
            toolbar.setSubtitle(AppPreferences.getInstance().getTranslation(status.getCode(), status.getName()));
        }
    }

    /** Opens the phone's dialer on the number. */
    public void callNumber(String number) {
        startActivity(new android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + number)));
    }

    /** Shows or hides the toolbar's CLEAR action, which asks to delete every notification of the list shown. */
    public void shouldShowClearAllButton(boolean show) {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(com.lorenzo.android.R.id.toolbar);
        toolbar.getMenu().removeItem(com.lorenzo.android.R.id.clear_all);
        if (show) {
            toolbar.getMenu().add(android.view.Menu.NONE, com.lorenzo.android.R.id.clear_all, android.view.Menu.NONE, AppPreferences.getInstance().getTranslation("clear_caps", "CLEAR"))
                    .setShowAsActionFlags(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(item -> {
                        androidx.fragment.app.Fragment host = getSupportFragmentManager().getPrimaryNavigationFragment();
                        androidx.fragment.app.Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
                        if (shown instanceof com.ixravel.notification.views.NotificationsFragment) {
                            com.ixravel.notification.views.NotificationsFragment.Companion.showClearAllDialog((com.ixravel.notification.views.NotificationsFragment) shown);
                        }
                        return true;
                    });
        }
    }

    /** Keeps the language for the session and lays the screen out for it. */
    public void applyLanguage(String language) {
        SessionStore.getInstance().saveLanguage(language);
        initBase();
    }

    /** Shows the toolbar's text action (hidden for null); a tap hands it to the shown car list, which toggles its edit mode. */
    public void setToolbarAction(String action) {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(com.lorenzo.android.R.id.toolbar);
        toolbar.getMenu().removeItem(com.lorenzo.android.R.id.toolbar_action);
        if (action != null) {
            toolbar.getMenu().add(android.view.Menu.NONE, com.lorenzo.android.R.id.toolbar_action, android.view.Menu.NONE, action)
                    .setShowAsActionFlags(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(item -> {
                        androidx.fragment.app.Fragment host = getSupportFragmentManager().getPrimaryNavigationFragment();
                        androidx.fragment.app.Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
                        if (shown instanceof com.ixravel.elvetro.ElvetroFragment) {
                            ((com.ixravel.elvetro.ElvetroFragment) shown).toggleEditMode();
                        }
                        return true;
                    });
        }
    }

    /** A message in a sheet at the bottom of the screen. */
    public void showBottomDialog(String message) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        android.widget.TextView text = new android.widget.TextView(this);
        text.setText(message);
        text.setPadding(48, 48, 48, 48);
        dialog.setContentView(text);
        dialog.show();
    }

    public void showAlertDialog(String title, String message, String positive, DialogInterface.OnClickListener positiveListener,
                                String negative, DialogInterface.OnClickListener negativeListener) {
        dismissDialogs();
        alertDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).show();
    }

    /** The fragment showing in this activity, as it reported itself. */
    public androidx.fragment.app.Fragment currentFragment;

    public void setCurrentFragment(androidx.fragment.app.Fragment fragment) {
        currentFragment = fragment;
    }

    /** The id of the navigation destination showing, 0 without one. */
    public int getCurrentFragmentId() {
        androidx.fragment.app.Fragment host = getSupportFragmentManager().getPrimaryNavigationFragment();
        androidx.navigation.NavDestination destination = host instanceof androidx.navigation.fragment.NavHostFragment
                ? ((androidx.navigation.fragment.NavHostFragment) host).getNavController().getCurrentDestination() : null;
        return destination == null ? 0 : destination.getId();
    }

    public void hideLoadingIndicator() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public int getCartCount() {
        return AppPreferences.getInstance().getCartCount();
    }

    /** Shows the chosen order type under the screen's title. */
    public void setOrderTypeInToolbar(String orderType) {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(com.lorenzo.android.R.id.toolbar);
        if (toolbar != null) {
            toolbar.setSubtitle(orderType);
        }
    }
}
