package com.ixravel.main;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.base.BaseActivity;
import com.lorenzo.android.R;

import preferences.AppPreferences;

/**
 * The home screen's host: toolbar and the navigation graph, whose start is the menu.
 */
public class MainActivity extends BaseActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setToolbarTitle(AppPreferences.getInstance().getTranslation("home", getString(R.string.app_name)));
        deepLinkPending = getIntent().getData() != null;
        openOrderPlaced();
        openOrderRatings();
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
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBase();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /** Opens the side menu: the layout's root when it is a DrawerLayout. */
    public void openNavigationDrawer() {
        android.view.View root = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (root instanceof androidx.drawerlayout.widget.DrawerLayout) {
            ((androidx.drawerlayout.widget.DrawerLayout) root).openDrawer(androidx.core.view.GravityCompat.START);
        }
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
