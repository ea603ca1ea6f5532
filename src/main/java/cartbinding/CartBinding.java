/*
 * Binds the cart screen's inflated views to typed fields so callers reach them without their own
 * lookups. inflate builds the view tree and hands it to bind, which finds each required child by
 * ID. The nested info and content groups are bound in turn by their own bind methods. A missing
 * child stops binding with an exception that names its ID.
 */
package cartbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bindings.CartContentBinding;
import cartinfo.CartInfoBinding;

import com.google.android.material.button.MaterialButton;
import com.lorenzo.android.R;

/** View binding of fragment_cart.xml (as generated). */
public final class CartBinding implements ViewBinding {
    public final LinearLayout root;
    public final CartInfoBinding cartInfo;
    public final MaterialButton checkout;
    public final CartContentBinding content;
    public final TextView emptyCart;

    private CartBinding(LinearLayout root, CartInfoBinding cartInfo, MaterialButton checkout, CartContentBinding content, TextView emptyCart) {
        this.root = root;
        this.cartInfo = cartInfo;
        this.checkout = checkout;
        this.content = content;
        this.emptyCart = emptyCart;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so the root itself is returned, then adds it by hand; parent must
     * be non-null when attachToParent is true.
     */
    public static CartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CartBinding bind(View rootView) {
        // id always holds the last ID looked up, so the exception below names the first child that
        // was not found.
        int id = R.id.cart_info;
        View cartInfo = ViewBindings.findChildViewById(rootView, id);
        if (cartInfo != null) {
            id = R.id.checkout;
            MaterialButton checkout = ViewBindings.findChildViewById(rootView, id);
            if (checkout != null) {
                id = R.id.content;
                View content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.empty_cart;
                    TextView emptyCart = ViewBindings.findChildViewById(rootView, id);
                    if (emptyCart != null) {
                        // The root must be a LinearLayout or the cast throws; the nested bindings
                        // are built only after all four children were found.
                        return new CartBinding((LinearLayout) rootView, CartInfoBinding.bind(cartInfo), checkout, CartContentBinding.bind(content), emptyCart);
                    }
                }
            }
        }
        // Reached only when some lookup returned null, e.g. no checkout button gives "Missing
        // required view with ID:" followed by the checkout resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
