/*
 * Binds fragment_order_type, whose root is a SlidingUpPanelLayout, to its views. The constructor
 * itself searches for each id, so building the binding and checking the layout are one step. The
 * included car layout is bound as its own LayoutElvetroOrderTypeBinding from the view found at
 * elvetro_order_type. inflate creates the tree and passes it to bind, which wraps the root.
 */
package com.lorenzo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.lorenzo.android.R;

/** The views of fragment_order_type. */
public final class FragmentOrderTypeBinding implements ViewBinding {
    /**
     * root and slidingPanel are the same object, the layout's root view, so either name reaches
     * the panel.
     */
    public final SlidingUpPanelLayout root;
    public final SlidingUpPanelLayout slidingPanel;
    public final LinearLayout typesContainer;
    public final ImageView location;
    public final LinearLayout orderTypeContainer;
    public final TextView orderTypeLabel;
    public final TextView orderTypeLocation;
    public final LinearLayout orderTypeNoteContainer;
    public final TextView orderTypeNoteLabel;
    public final TextView orderTypeNote;
    public final RecyclerView rvOrderTypeHorizontal;
    public final RecyclerView rvOverDue;
    public final RecyclerView rvRecentOrders;
    public final LinearLayout elvetroContainer;
    public final TextView elvetroLabel;
    public final Button elvetroCancel;
    public final Button elvetroProceed;
    public final LinearLayout elvetroLayout;
    public final LayoutElvetroOrderTypeBinding elvetroOrderType;
    public final LinearLayout nonElvetroLayout;
    public final LinearLayout deliveryContainer;
    public final View addressesShimmer;
    public final LinearLayout emptyAddresses;
    public final TextView emptyAddressesTitle;
    public final TextView emptyAddressesSubtitle;
    public final TextView emptyAddressesMessage;
    public final Button emptyAdd;
    public final NestedScrollView nestedScrollView;
    public final TextView bookmarkedAddressesLabel;
    public final RecyclerView bookmarkedAddressesRecyclerView;
    public final TextView otherAddressesLabel;
    public final RecyclerView otherAddressesRecyclerView;
    public final Button add;
    public final RecyclerView storesRecyclerView;
    public final MaterialButton confirm;

    /**
     * Lookups follow field order, so the first missing id throws, naming it, before later fields
     * are set, and no binding object is returned.
     */
    private FragmentOrderTypeBinding(SlidingUpPanelLayout root) {
        this.root = root;
        this.slidingPanel = root;
        this.typesContainer = (LinearLayout) find(root, R.id.types_container);
        this.location = (ImageView) find(root, R.id.location);
        this.orderTypeContainer = (LinearLayout) find(root, R.id.order_type_container);
        this.orderTypeLabel = (TextView) find(root, R.id.order_type_label);
        this.orderTypeLocation = (TextView) find(root, R.id.order_type_location);
        this.orderTypeNoteContainer = (LinearLayout) find(root, R.id.order_type_note_container);
        this.orderTypeNoteLabel = (TextView) find(root, R.id.order_type_note_label);
        this.orderTypeNote = (TextView) find(root, R.id.order_type_note);
        this.rvOrderTypeHorizontal = (RecyclerView) find(root, R.id.rv_order_type_horizontal);
        this.rvOverDue = (RecyclerView) find(root, R.id.rv_over_due);
        this.rvRecentOrders = (RecyclerView) find(root, R.id.rv_recent_orders);
        this.elvetroContainer = (LinearLayout) find(root, R.id.elvetro_container);
        this.elvetroLabel = (TextView) find(root, R.id.elvetro_label);
        this.elvetroCancel = (Button) find(root, R.id.elvetro_cancel);
        this.elvetroProceed = (Button) find(root, R.id.elvetro_proceed);
        this.elvetroLayout = (LinearLayout) find(root, R.id.elvetro_layout);
        // The include's root is found here and passed to the nested bind, which casts it to
        // LinearLayout and searches only inside it for its six views.
        this.elvetroOrderType = LayoutElvetroOrderTypeBinding.bind(find(root, R.id.elvetro_order_type));
        this.nonElvetroLayout = (LinearLayout) find(root, R.id.non_elvetro_layout);
        this.deliveryContainer = (LinearLayout) find(root, R.id.delivery_container);
        // Kept as a plain View, so any view class at addresses_shimmer binds without a cast
        // failing.
        this.addressesShimmer = (View) find(root, R.id.addresses_shimmer);
        this.emptyAddresses = (LinearLayout) find(root, R.id.empty_addresses);
        this.emptyAddressesTitle = (TextView) find(root, R.id.empty_addresses_title);
        this.emptyAddressesSubtitle = (TextView) find(root, R.id.empty_addresses_subtitle);
        this.emptyAddressesMessage = (TextView) find(root, R.id.empty_addresses_message);
        this.emptyAdd = (Button) find(root, R.id.empty_add);
        this.nestedScrollView = (NestedScrollView) find(root, R.id.nested_scroll_view);
        this.bookmarkedAddressesLabel = (TextView) find(root, R.id.bookmarked_addresses_label);
        this.bookmarkedAddressesRecyclerView = (RecyclerView) find(root, R.id.bookmarked_addresses_recycler_view);
        this.otherAddressesLabel = (TextView) find(root, R.id.other_addresses_label);
        this.otherAddressesRecyclerView = (RecyclerView) find(root, R.id.other_addresses_recycler_view);
        this.add = (Button) find(root, R.id.add);
        this.storesRecyclerView = (RecyclerView) find(root, R.id.stores_recycler_view);
        this.confirm = (MaterialButton) find(root, R.id.confirm);
    }

    @Override
    public SlidingUpPanelLayout getRoot() {
        return root;
    }

    /**
     * parent is passed only so the root's layout_* attributes are read against it. Attaching is
     * done by addView below, and attachToParent with a null parent throws there.
     */
    public static FragmentOrderTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same lookups run whether or not the root was attached, since they search only under
        // root.
        return bind(root);
    }

    /**
     * For a view inflated elsewhere; its root must be a SlidingUpPanelLayout or the cast throws
     * ClassCastException.
     */
    public static FragmentOrderTypeBinding bind(View root) {
        return new FragmentOrderTypeBinding((SlidingUpPanelLayout) root);
    }

    /**
     * Searches root's whole subtree, including the included car layout. Throws with the resource
     * name, such as com.lorenzo.android:id/confirm, when the id is absent.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
