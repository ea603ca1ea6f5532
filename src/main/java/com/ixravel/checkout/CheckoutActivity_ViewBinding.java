package com.ixravel.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

import u2.c_2;

public class CheckoutActivity_ViewBinding implements Unbinder {

    /**
     * Each field is assigned from its view id. Every call passes the id, a label naming the field,
     * and the class the result is cast to.
     */
    public CheckoutActivity_ViewBinding(CheckoutActivity checkoutActivity, View view) {
        checkoutActivity.container = (ConstraintLayout) c_2.a(c_2.b(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        checkoutActivity.back = (ImageButton) c_2.a(c_2.b(R.id.back, view, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        // title and message take their ids from org.koin.android.R, while the other fields use the
        // app's R.
        checkoutActivity.title = (TextView) c_2.a(c_2.b(org.koin.android.R.id.title, view, "field 'title'"), org.koin.android.R.id.title, "field 'title'", TextView.class);
        checkoutActivity.message = (TextView) c_2.a(c_2.b(org.koin.android.R.id.message, view, "field 'message'"), org.koin.android.R.id.message, "field 'message'", TextView.class);
        checkoutActivity.thankYou = (TextView) c_2.a(c_2.b(R.id.thank_you, view, "field 'thankYou'"), R.id.thank_you, "field 'thankYou'", TextView.class);
        checkoutActivity.cancel = (TextView) c_2.a(c_2.b(R.id.cancel, view, "field 'cancel'"), R.id.cancel, "field 'cancel'", TextView.class);
        checkoutActivity.thankYouContainer = (LinearLayout) c_2.a(c_2.b(R.id.thank_you_container, view, "field 'thankYouContainer'"), R.id.thank_you_container, "field 'thankYouContainer'", LinearLayout.class);
        checkoutActivity.view = (Button) c_2.a(c_2.b(R.id.view, view, "field 'view'"), R.id.view, "field 'view'", Button.class);
    }
}
