/*
 * Holds direct references to the order history screen's views, so callers reach them without
 * looking them up. The constructor only stores each view it is given and does no checks, so the
 * caller must pass views from one inflated layout. getRoot returns the outer ConstraintLayout as
 * the screen's content view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** The views of fragment_orders (the order history), found by OrdersFragment. */
public final class OrdersFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout empty;
    public final TextView emptyMessage;
    public final TextView emptySubtitle;
    public final TextView emptyTitle;
    public final MaterialButton goToMenu;
    /**
     * This is a second ConstraintLayout, separate from rootView; getRoot returns rootView, not
     * this one.
     */
    public final ConstraintLayout ordersRoot;
    public final RecyclerView recyclerView;
    public final MaterialCardView sortCard;
    public final ConstraintLayout sortContainer;
    public final TextView sortLabel;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments are positional and many share a type (several TextViews, three ConstraintLayouts),
     * so swapping two of them still compiles but binds the wrong view.
     */
    public OrdersFragmentBinding(ConstraintLayout rootView, LinearLayout empty, TextView emptyMessage, TextView emptySubtitle,
            TextView emptyTitle, MaterialButton goToMenu, ConstraintLayout ordersRoot, RecyclerView recyclerView,
            MaterialCardView sortCard, ConstraintLayout sortContainer, TextView sortLabel, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.empty = empty;
        this.emptyMessage = emptyMessage;
        this.emptySubtitle = emptySubtitle;
        this.emptyTitle = emptyTitle;
        this.goToMenu = goToMenu;
        this.ordersRoot = ordersRoot;
        this.recyclerView = recyclerView;
        this.sortCard = sortCard;
        this.sortContainer = sortContainer;
        this.sortLabel = sortLabel;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
