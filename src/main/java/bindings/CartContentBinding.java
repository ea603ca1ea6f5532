/*
 * Finds and holds the cart content views inside an inflated layout. bind looks up each child by id
 * and calls the private constructor only when all sixteen are found, so every field of a built
 * binding is non-null. The root itself is cast to LinearLayout rather than looked up. If any view
 * is missing, bind throws instead of returning a partial binding.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorenzo.android.R;

/** View binding of layout_cart_content.xml: the cart's rows, campaigns, coupon and totals. */
public final class CartContentBinding implements ViewBinding {
    /**
     * This is the layout's own root, taken from bind's argument rather than found as a child.
     */
    public final LinearLayout root;
    public final RecyclerView cartItems;
    public final RecyclerView campaigns;
    public final MaterialButton promotions;
    public final EditText couponInput;
    public final LinearLayout couponDetails;
    public final TextView appliedCoupon;
    public final TextView couponDescription;
    public final MaterialButton removeButton;
    public final TextView subtotalLabel;
    public final TextView subtotal;
    public final TextView discountLabel;
    public final TextView discount;
    public final TextView deliveryLabel;
    public final TextView delivery;
    public final TextView totalLabel;
    public final TextView total;

    /**
     * The constructor is private, so every instance comes from bind, which has already checked
     * each view.
     */
    private CartContentBinding(LinearLayout root, RecyclerView cartItems, RecyclerView campaigns, MaterialButton promotions, EditText couponInput, LinearLayout couponDetails, TextView appliedCoupon, TextView couponDescription, MaterialButton removeButton, TextView subtotalLabel, TextView subtotal, TextView discountLabel, TextView discount, TextView deliveryLabel, TextView delivery, TextView totalLabel, TextView total) {
        this.root = root;
        this.cartItems = cartItems;
        this.campaigns = campaigns;
        this.promotions = promotions;
        this.couponInput = couponInput;
        this.couponDetails = couponDetails;
        this.appliedCoupon = appliedCoupon;
        this.couponDescription = couponDescription;
        this.removeButton = removeButton;
        this.subtotalLabel = subtotalLabel;
        this.subtotal = subtotal;
        this.discountLabel = discountLabel;
        this.discount = discount;
        this.deliveryLabel = deliveryLabel;
        this.delivery = delivery;
        this.totalLabel = totalLabel;
        this.total = total;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be the LinearLayout root of the cart content layout; any other view type makes
     * the cast below throw ClassCastException once all the children have been found.
     */
    public static CartContentBinding bind(View rootView) {
        // findChildViewById searches the root's descendants and returns null when no view has the
        // id, so each of these may be null until the check below.
        RecyclerView cartItems = ViewBindings.findChildViewById(rootView, R.id.cart_items);
        RecyclerView campaigns = ViewBindings.findChildViewById(rootView, R.id.campaigns);
        MaterialButton promotions = ViewBindings.findChildViewById(rootView, R.id.promotions);
        EditText couponInput = ViewBindings.findChildViewById(rootView, R.id.coupon_input);
        LinearLayout couponDetails = ViewBindings.findChildViewById(rootView, R.id.coupon_details);
        TextView appliedCoupon = ViewBindings.findChildViewById(rootView, R.id.applied_coupon);
        TextView couponDescription = ViewBindings.findChildViewById(rootView, R.id.coupon_description);
        MaterialButton removeButton = ViewBindings.findChildViewById(rootView, R.id.remove_button);
        TextView subtotalLabel = ViewBindings.findChildViewById(rootView, R.id.subtotal_label);
        TextView subtotal = ViewBindings.findChildViewById(rootView, R.id.subtotal);
        TextView discountLabel = ViewBindings.findChildViewById(rootView, R.id.discount_label);
        TextView discount = ViewBindings.findChildViewById(rootView, R.id.discount);
        TextView deliveryLabel = ViewBindings.findChildViewById(rootView, R.id.delivery_label);
        TextView delivery = ViewBindings.findChildViewById(rootView, R.id.delivery);
        TextView totalLabel = ViewBindings.findChildViewById(rootView, R.id.total_label);
        TextView total = ViewBindings.findChildViewById(rootView, R.id.total);
        // One null among the sixteen rejects the whole binding; there is no optional view.
        if (cartItems != null && campaigns != null && promotions != null && couponInput != null && couponDetails != null && appliedCoupon != null && couponDescription != null && removeButton != null && subtotalLabel != null && subtotal != null && discountLabel != null && discount != null && deliveryLabel != null && delivery != null && totalLabel != null && total != null) {
            return new CartContentBinding((LinearLayout) rootView, cartItems, campaigns, promotions, couponInput, couponDetails, appliedCoupon, couponDescription, removeButton, subtotalLabel, subtotal, discountLabel, discount, deliveryLabel, delivery, totalLabel, total);
        }
        // The message names the root's resource id; if the root has no id, getResourceName throws
        // Resources.NotFoundException, and that exception is thrown instead.
        throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
    }
}
