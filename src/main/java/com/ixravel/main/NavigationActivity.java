package com.ixravel.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.base.BaseActivity;
import com.lorenzo.android.R;

/**
 * Shows one destination of the navigation graph, named by the "navigation" extra, with the
 * intent's extras as its arguments. A destination the graph does not hold closes the screen.
 */
public class NavigationActivity extends BaseActivity {
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        toolbar = findViewById(R.id.toolbar);
        NavHostFragment host = new NavHostFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, host)
                .setPrimaryNavigationFragment(host).commitNow();
        NavController controller = host.getNavController();
        NavGraph graph = controller.getNavInflater().inflate(R.xml.mobile_navigation);
        int destination = getIntent().getIntExtra("navigation", 0);
        NavDestination node = graph.findNode(destination);
        if (node == null) {
            finish();
            return;
        }
        if (node instanceof ActivityNavigator.Destination) {
            // An activity destination (the address editor) opens for this screen's caller, and its answer is this screen's.
            ActivityResultLauncher<Intent> editor = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                setResult(result.getResultCode(), result.getData());
                finish();
            });
            if (savedInstanceState == null) {
                editor.launch(new Intent(getIntent()).setComponent(((ActivityNavigator.Destination) node).getComponent()));
            }
            return;
        }
        graph.setStartDestination(destination);
        controller.setGraph(graph, getIntent().getExtras());
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new app.fingerprint.ActionLambda(16).invoke(this);
    }

    /** Asks for an order type; the order type screen shows the one picked. */
    public void showOrderTypeDialog() {
        new newmenu.OrderTypeDialog(type -> {
            if (currentFragment instanceof com.ixravel.order.views.OrderTypeFragment) {
                ((com.ixravel.order.views.OrderTypeFragment) currentFragment).setOrderType(type);
            }
            return kotlin.Unit.INSTANCE;
        }).show(getSupportFragmentManager(), "OrderTypeDialog");
    }
}
