/*
 * Order-confirmation screen. After the views are bound in onCreate, each onResume runs the view
 * setup, fonts and translations through the presenter's view, then reads the payment flag from the
 * intent extras. When the flag is set, back leads to MainActivity instead of the previous screen.
 * onNewIntent replaces the stored intent, so the next onResume reads the newest extras.
 */
package com.ixravel.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import checkout.CheckoutClickListener;
import checkout.CheckoutPresenter;
import checkout.CheckoutView;

import com.lorenzo.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

import app.data2.FontProvider;

import preferences.AppPreferences;

import translations.TextTranslations;

public class CheckoutActivity extends BaseActivity implements CheckoutView {

        @BindView(R.id.container)
        ConstraintLayout container;
        @BindView(R.id.back)
        ImageButton back;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.thank_you)
        TextView thankYou;
        @BindView(R.id.thank_you_container)
        LinearLayout thankYouContainer;
        @BindView(R.id.view)
        Button view;
        public CheckoutPresenter presenter;
        /**
         * Stays false unless the launching intent carries both the payment and order extras.
         */
        public boolean payment = false;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_checkout);
            ButterKnife.bind(this);
            // Created after binding so it never sees unbound views; onResume needs it to exist.
            presenter = new CheckoutPresenter(this);
        }

        @Override
        public final void onResume() {
            super.onResume();
            presenter.view.setupViews();
            presenter.view.setupFonts();
            presenter.view.setupTranslations();

            Bundle data = getIntent().getExtras();

            // Both keys must be present; with only payment, the flag keeps its earlier value.
            if (data != null && data.containsKey("payment") && data.containsKey("order")) {
                payment = data.getBoolean("payment");
                // The order string is read here but not kept.
                data.getString("order");
            }
        }

        @Override
        public final void onBackPressed() {
            // A confirmed payment finishes this screen and opens MainActivity, so back does not
            // return to the payment flow.
            if (payment) {
                Intent intent = new Intent(CheckoutActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }

        @Override
        public final void setupViews() {

            // The listener codes 0 and 1 tell CheckoutClickListener which control was tapped.
            back.setOnClickListener(new CheckoutClickListener(this, 0));

            // The thank-you block shows only when the stored key equals this fixed value; any
            // other key hides it with GONE.
            boolean showThankYou = AppPreferences.getInstance().getKey().equals("CGqbTzpyKa9");

            thankYouContainer.setVisibility(showThankYou ? View.VISIBLE : View.GONE);

            view.setOnClickListener(new CheckoutClickListener(this, 1));
        }


        @Override
        public final void setupTranslations() {
            TextTranslations.setTranslation("order_placed", title);
            TextTranslations.setTranslation("order_placed_message", message);
            TextView atv2 = thankYou;
            String name2 = "thank_you_for_your_order";
            // The English text is the fallback passed in case the key has no translation.
            TextTranslations.setTranslation(name2, "Thank you for your order!", atv2);
            TextTranslations.setTranslation("cancel_order_not_allowed", "We appreciate wonderful customers like you. Kindly take note that we don't allow order cancellation at this time.", cancel);
            // Unlike the lines above, this takes the translation directly from preferences, with
            // no fallback text.
            view.setText(AppPreferences.getInstance().getTranslation("view_order_status"));
        }

        @Override
        public final void setupFonts() {
            message.setTypeface(FontProvider.getTypeface());
            thankYou.setTypeface(FontProvider.getTypeface());
            cancel.setTypeface(FontProvider.getTypeface());
        }

        @Override
        public final void setPresenter(Object presenter) {
            this.presenter = (CheckoutPresenter) presenter;
        }

        /**
         * Calling setIntent makes getIntent in the next onResume return this intent, so a reused
         * activity sees the new payment extras.
         */
        @Override
        public final void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            setIntent(intent);
        }

    }
