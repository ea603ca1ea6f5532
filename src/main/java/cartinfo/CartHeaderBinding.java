/*
 * Binds the cart header's image and store name inside a LinearLayout root. bind looks both
 * children up in turn and throws, naming the first missing ID, if either is absent.
 * CartInfoBinding calls bind on its header view.
 */
package cartinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorenzo.android.R;

/** The header part of the cart info binding: the store's picture and name. */
public final class CartHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView image;
    public final TextView storeName;

    private CartHeaderBinding(LinearLayout root, AppCompatImageView image, TextView storeName) {
        this.root = root;
        this.image = image;
        this.storeName = storeName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Image is looked up before store name, so when both are missing the message names the image
     * ID.
     */
    public static CartHeaderBinding bind(View rootView) {
        int id = R.id.image;
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.store_name;
            TextView storeName = ViewBindings.findChildViewById(rootView, id);
            if (storeName != null) {
                // The given view is cast to LinearLayout, so bind must get the header row itself.
                return new CartHeaderBinding((LinearLayout) rootView, image, storeName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
