package com.ixravel.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.browser.CmsPageActivity;
import com.ixravel.browser.PDFViewActivity;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.country.CountriesActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.splash.SplashActivity;
import com.ixravel.subscription.subhome.views.SubHomeActivity;
import com.lorenzo.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import api.ResponseCallback;
import app.api.ApiClient;
import app.api2.CmsApi;
import app.dispatch.ApiEnvironment;
import app.fingerprint.ActionLambda;
import app.network2.NetworkStatusLiveData;
import app.ui.binding.DrawerContentBinding;
import app.ui.binding.ToolbarBinding;
import connectivity.NetworkConnectivityDialog;
import formatting.PriceFormatter;
import helpers.LocaleHelper;
import logging.Logger;
import preferences.AppPreferences;
import settings.LocaleManager;
import storage.CustomerSession;

/**
 * The home screen's host: toolbar and the navigation graph, whose start is the menu; the side menu
 * and the bottom navigation (the graph's top-level destinations) lead to the app's other screens.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static MainActivity instance;
    public Toolbar toolbar;
    /** Whether taps may open other screens (off while one is being opened). */
    public boolean isNavigationEnabled = true;
    /** Whether the app was opened with a link. */
    public boolean deepLinkPending;
    public Fragment menuFragment;
    /** The home screen's presenter, once the home screen has one. */
    public Object mainPresenter;
    /** Set by the order type screen (OrderTypeLambda's case 0: false, and isCameFromOrderType true); nothing reads them yet. */
    public boolean mSetLocation;
    public boolean isCameFromOrderType;
    public DrawerContentBinding drawerBinding;
    public NavController navController;
    /** The CMS pages the side menu lists, in the order of their items. */
    private final List<JSONObject> pages = new ArrayList<>();
    private boolean connectionLost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        drawerBinding = DrawerContentBinding.bind(getLayoutInflater().inflate(R.layout.activity_main, null));
        setContentView(drawerBinding.getRoot());
        toolbar = findViewById(R.id.toolbar);
        deepLinkPending = getIntent().getData() != null;
        if (savedInstanceState == null) {
            openOrderPlaced();
            openOrderRatings();
        }
        if (savedInstanceState == null) {
            // Opened as the home screen with the home page design ("option-4"): the graph starts at the home page.
            boolean homePage = getIntent().getBooleanExtra("home", false)
                    && "option-4".equalsIgnoreCase(AppPreferences.getInstance().getConfig().getAttributes().getHomeScreenDesign());
            NavHostFragment host = homePage ? new NavHostFragment() : NavHostFragment.create(R.xml.mobile_navigation);
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, host)
                    .setPrimaryNavigationFragment(host).commit();
            if (homePage) {
                getSupportFragmentManager().executePendingTransactions();
                androidx.navigation.NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.mobile_navigation);
                graph.setStartDestination(R.id.nav_home);
                host.getNavController().setGraph(graph, null);
            }
        } else if (((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getArguments() == null) {
            // The home page host was given its graph in code: it is given again, and its saved back stack follows.
            NavController restored = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
            androidx.navigation.NavGraph graph = restored.getNavInflater().inflate(R.xml.mobile_navigation);
            graph.setStartDestination(R.id.nav_home);
            restored.setGraph(graph, null);
        }
        getSupportFragmentManager().executePendingTransactions();
        setupNavigation();
        // "VIEW ORDER STATUS" on the order-placed screen: that order's detail.
        String orderStatus = getIntent().getStringExtra("order_status");
        if (savedInstanceState == null && orderStatus != null) {
            Bundle args = new Bundle();
            args.putString("orderId", orderStatus);
            navController.navigate(R.id.nav_order, args);
        }
        new NetworkStatusLiveData(this).observe(this, this::showConnectivity);
    }

    /** Side menu, bottom navigation and the toolbar's side menu button on the top-level destinations. */
    private void setupNavigation() {
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        BottomNavigationView tabs = findViewById(R.id.bottom_navigation);
        NavigationUI.setupWithNavController(tabs, navController);
        NavigationView side = (NavigationView) drawerBinding.singleDayView;
        side.setNavigationItemSelectedListener(this);
        // The menu's list ends above the side menu's footer (the image and the text).
        side.getChildAt(0).setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.side_menu_footer));
        for (Menu menu : new Menu[]{side.getMenu(), tabs.getMenu()}) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setTitle(AppPreferences.getInstance().getTranslation(getResources().getResourceEntryName(item.getItemId()), item.getTitle().toString()));
            }
        }
        ToolbarBinding bar = (ToolbarBinding) drawerBinding.singleDaySelectiveLayout;
        // The screens show their own cart; the toolbar keeps the side menu button.
        bar.cart.setVisibility(View.GONE);
        DrawerArrowDrawable icon = new DrawerArrowDrawable(toolbar.getContext());
        icon.setColor(Color.WHITE);
        bar.menu.setImageDrawable(icon);
        bar.menu.setOnClickListener(v -> openNavigationDrawer());
        // Each destination starts with the side menu closed and the home title; its screen sets its own.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            bar.menu.setVisibility(tabs.getMenu().findItem(destination.getId()) != null ? View.VISIBLE : View.GONE);
            ((DrawerLayout) drawerBinding.getRoot()).closeDrawer(GravityCompat.START, false);
            setToolbarTitle(AppPreferences.getInstance().getTranslation("home_title", getString(R.string.app_name)));
            toolbar.setSubtitle(null);
            shouldShowClearAllButton(false);
            setToolbarAction(null);
        });
        ApiClient client = new ApiClient(1);
        client.handle(((CmsApi) client.service).getPages(ApiEnvironment.instance.getHeaders()), new ResponseCallback() {
            @Override
            public void onError(Object obj) {
                Logger.logError(obj);
            }

            @Override
            public void onSuccess(Object obj) {
                JSONArray data = ((JSONObject) obj).optJSONArray("data");
                pages.clear();
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject page = data.optJSONObject(i).optJSONObject("attributes");
                    pages.add(page);
                    side.getMenu().add(R.id.nav_pages, Menu.FIRST + i, 20, page.optString("title"));
                }
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        ((DrawerLayout) drawerBinding.getRoot()).closeDrawer(GravityCompat.START, false);
        int id = item.getItemId();
        if (item.getGroupId() == R.id.nav_pages) {
            // A page with a file's url is a PDF; any other shows its content.
            JSONObject page = pages.get(id - Menu.FIRST);
            String url = page.optString("url");
            startActivity(url.isEmpty()
                    ? new Intent(this, CmsPageActivity.class).putExtra("title", page.optString("title")).putExtra("content", page.optString("content"))
                    : new Intent(this, PDFViewActivity.class).putExtra("title", page.optString("title")).putExtra("url", url));
        } else if (id == R.id.nav_sign_in) {
            startActivity(new Intent(this, AuthActivity.class));
        } else if (id == R.id.nav_loyalty_qr_code) {
            openLoyalty();
        } else if (id == R.id.nav_loyalty_points) {
            startActivity(new Intent(this, com.ixravel.loyalty.LoyaltyActivity.class));
        } else if (id == R.id.nav_subscription_plans) {
            startActivity(new Intent(this, SubHomeActivity.class));
        } else if (id == R.id.nav_feedback) {
            openFeedback();
        } else if (id == R.id.nav_country) {
            startActivity(new Intent(this, CountriesActivity.class).putExtra("fromMenu", true));
        } else if (id == R.id.nav_concept) {
            startActivity(new Intent(this, ConceptsActivity.class));
        } else if (id == R.id.nav_switch_language) {
            // The other language; the app starts over to load its texts.
            String language = LocaleManager.getInstance().isDefaultLocale() ? AppPreferences.getInstance().getConfig().getSecondaryLanguage() : "en-us";
            LocaleHelper.setLocale(this, language);
            startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            return NavigationUI.onNavDestinationSelected(item, navController);
        }
        return true;
    }

    /** The feedback form, or the application's feedback address (an email, else a page), as the home page opens it. */
    private void openFeedback() {
        String url = AppPreferences.getInstance().getSettings().getFeedbackRedirectUrl();
        if (url == null || url.isEmpty()) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (PriceFormatter.isValidEmail(url)) {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_EMAIL, new String[]{url})
                    .setType("text/plain"), "Select your Email app"));
        } else {
            startActivity(new Intent(this, BrowserActivity.class)
                    .putExtra("title", AppPreferences.getInstance().getTranslation("feedback")).putExtra("url", url));
        }
    }

    /** A banner when the connection goes, and another when it comes back. */
    private void showConnectivity(boolean connected) {
        if (connected && !connectionLost) {
            return;
        }
        connectionLost = !connected;
        Fragment shown = getSupportFragmentManager().findFragmentByTag("network");
        if (shown != null) {
            ((NetworkConnectivityDialog) shown).dismissAllowingStateLoss();
        }
        NetworkConnectivityDialog banner = new NetworkConnectivityDialog();
        Bundle args = new Bundle();
        args.putBoolean("isConnected", connected);
        banner.setArguments(args);
        banner.show(getSupportFragmentManager(), "network");
        if (connected) {
            toolbar.postDelayed(banner::dismissAllowingStateLoss, 3000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new ActionLambda(15).invoke(this);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void setToolbarTitle(String title) {
        ((ToolbarBinding) drawerBinding.singleDaySelectiveLayout).title.setText(title);
    }

    /** Opens the side menu: sign-in for a signed-out customer, the account and the customer's screens for a signed-in one. */
    public void openNavigationDrawer() {
        Customer customer = CustomerSession.getInstance().getCustomer();
        Menu menu = ((NavigationView) drawerBinding.singleDayView).getMenu();
        menu.setGroupVisible(R.id.nav_signed_out, customer == null);
        menu.setGroupVisible(R.id.nav_signed_in, customer != null);
        drawerBinding.weekPeriod.setText(customer == null ? getString(R.string.app_name)
                : customer.getAttributes().getFirstName() + " " + customer.getAttributes().getLastName());
        // Opened and closed at once: the host draws no animation frames.
        ((DrawerLayout) drawerBinding.getRoot()).openDrawer(GravityCompat.START, false);
    }

    public void setNavigationBarVisibility(boolean visible) {
        findViewById(R.id.bottom_navigation).setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Shows the signed-in customer's loyalty QR code. */
    public void openLoyalty() {
        com.ixravel.solosdk.api.models.objects.Customer customer = storage.CustomerSession.getInstance().getCustomer();
        if (customer != null) {
            new app.loyalty.qr.LoyaltyQrDialogFragment(api.ApiConfig.instance.endpoint + "loyalty/qr/" + customer.getId()).show(getSupportFragmentManager(), "loyalty_qr");
        }
    }

    /** Shows the driver's position in the maps app. */
    public void showDriverLocation(com.google.android.gms.maps.model.LatLng location) {
        if (location != null) {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("geo:" + location.latitude + "," + location.longitude)));
        }
    }

    public void setUpLayoutForNotifications() {
        shouldShowClearAllButton(true);
    }

    public void setUpLayoutForEmptyNotifications() {
        shouldShowClearAllButton(false);
    }

    /** Opened after a placed order ("payment", "order_id"): the order-placed screen goes on top. */
    public void openOrderPlaced() {
        if (getIntent().getBooleanExtra("payment", false)) {
            startActivity(new android.content.Intent(this, com.ixravel.checkout.CheckoutActivity.class)
                    .putExtra("payment", true).putExtra("order", getIntent().getStringExtra("order_id")));
        }
    }

    /**
     * Opened by the rating alarm ("rating_order"): unless the order was rated already, its rating topics are fetched
     * and the ratings sheet shows them (DispatchRunnable 14).
     */
    public void openOrderRatings() {
        String orderId = getIntent().getStringExtra("rating_order");
        if (orderId != null) {
            app.api.ApiClient.createOrderApi().fetchRatings(orderId, new RatingsReply(orderId, false));
        }
    }

    /** The order's feedbacks (none yet: its topics are asked for), or its rating topics, which go to the sheet. */
    private final class RatingsReply implements api.ResponseCallback {
        private final String orderId;
        private final boolean topics;

        RatingsReply(String orderId, boolean topics) {
            this.orderId = orderId;
            this.topics = topics;
        }

        @Override
        public void onSuccess(Object response) {
            if (topics) {
                runOnUiThread(new app.dispatch.DispatchRunnable(14, menu.MenuPresenterImpl.parseList(response,
                        com.ixravel.solosdk.api.models.objects.RatingItem.class), MainActivity.this, orderId));
            } else if (((org.json.JSONObject) response).optJSONArray("data").length() == 0) {
                app.api.ApiClient.createOrderApi().fetchOrderFeedbackTopics(orderId, new RatingsReply(orderId, true));
            }
        }

        @Override
        public void onError(Object error) {
        }
    }
}
