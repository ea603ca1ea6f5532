/*
 * Fills each bound CheckoutActivity field by finding its id in the root view and casting it to the
 * declared widget type. Each lookup throws if the view is missing or has the wrong type, so after
 * construction every field is non-null.
 */
package com.ixravel.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import butterknife.internal.Utils;

public class CheckoutActivity_ViewBinding implements Unbinder {

    public CheckoutActivity_ViewBinding(CheckoutActivity checkoutActivity, View view) {
        checkoutActivity.container = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        checkoutActivity.back = (ImageButton) Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        // title and message are resolved through org.koin.android.R ids rather than the app's own
        // R, so the layout must use those same ids.
        checkoutActivity.title = (TextView) Utils.castView(Utils.findRequiredView(view, org.koin.android.R.id.title, "field 'title'"), org.koin.android.R.id.title, "field 'title'", TextView.class);
        checkoutActivity.message = (TextView) Utils.castView(Utils.findRequiredView(view, org.koin.android.R.id.message, "field 'message'"), org.koin.android.R.id.message, "field 'message'", TextView.class);
        checkoutActivity.thankYou = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.thank_you, "field 'thankYou'"), R.id.thank_you, "field 'thankYou'", TextView.class);
        checkoutActivity.cancel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", TextView.class);
        // The field names in the strings show up in the error message when a lookup fails.
        checkoutActivity.thankYouContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.thank_you_container, "field 'thankYouContainer'"), R.id.thank_you_container, "field 'thankYouContainer'", LinearLayout.class);
        checkoutActivity.view = (Button) Utils.castView(Utils.findRequiredView(view, R.id.view, "field 'view'"), R.id.view, "field 'view'", Button.class);
    }

    /**
     * Does nothing, so the activity's view references are not cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
