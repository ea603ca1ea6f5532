/*
 * Binds the cart info block: a header row and the order-type text under a LinearLayout root. bind
 * finds both children, then wraps the header through CartHeaderBinding.bind, so a missing header
 * child also fails here. CartBinding.bind creates it from its cart_info child.
 */
package cartinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorenzo.android.R;

/** View binding of layout_cart_info.xml (as generated): the store header and the order type. */
public final class CartInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final CartHeaderBinding header;
    public final TextView orderType;

    private CartInfoBinding(LinearLayout root, CartHeaderBinding header, TextView orderType) {
        this.root = root;
        this.header = header;
        this.orderType = orderType;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CartInfoBinding bind(View rootView) {
        int id = R.id.header;
        // The header is found as a plain LinearLayout; its own children are checked only once it
        // reaches CartHeaderBinding.bind.
        LinearLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.order_type;
            TextView orderType = ViewBindings.findChildViewById(rootView, id);
            if (orderType != null) {
                return new CartInfoBinding((LinearLayout) rootView, CartHeaderBinding.bind(header), orderType);
            }
        }
        // id still names the lookup that failed, either the header or the order type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
