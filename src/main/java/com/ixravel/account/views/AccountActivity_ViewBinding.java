/*
 * Attaches each view field of AccountActivity to its view in the given source view. For every
 * field, findRequiredView looks up the id and fails with the quoted field name in its message when
 * the id is absent, and castView checks the view against the field's class. The order of
 * assignments does not matter, since each line is independent. unbind does nothing, so the fields
 * keep their views after it is called.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import org.koin.android.R;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Runs all lookups at once, so one missing or wrongly typed view stops the binding before later
   * fields are set.
   */
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    // Only title resolves its id through the imported org.koin.android.R; every other field names
    // com.lorenzo.android.R in full, and the two must agree with the ids in AccountActivity's
    // annotations.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    // Back and action are MaterialButton fields, so the ids must point at MaterialButton views or
    // castView fails.
    target.back = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.back, "field 'back'"), com.lorenzo.android.R.id.back, "field 'back'", MaterialButton.class);
    target.action = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.action, "field 'action'"), com.lorenzo.android.R.id.action, "field 'action'", MaterialButton.class);
    // The cart is a ConstraintLayout, not a button, and its class must match the layout.
    target.cart = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.cart, "field 'cart'"), com.lorenzo.android.R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.details = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.your_details_label, "field 'details'"), com.lorenzo.android.R.id.your_details_label, "field 'details'", TextView.class);
    target.bookmarkedAddressesLabel = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'"), com.lorenzo.android.R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'", TextView.class);
    target.fullName = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.full_name, "field 'fullName'"), com.lorenzo.android.R.id.full_name, "field 'fullName'", TextView.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.phone_number, "field 'phoneNumber'"), com.lorenzo.android.R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.email = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.email, "field 'email'"), com.lorenzo.android.R.id.email, "field 'email'", TextView.class);
    target.logOut = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.log_out, "field 'logOut'"), com.lorenzo.android.R.id.log_out, "field 'logOut'", MaterialButton.class);
    target.addAddress = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.add_address, "field 'addAddress'"), com.lorenzo.android.R.id.add_address, "field 'addAddress'", MaterialButton.class);
    target.savedCardsLabel = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.saved_cards_label, "field 'savedCardsLabel'"), com.lorenzo.android.R.id.saved_cards_label, "field 'savedCardsLabel'", TextView.class);
    // Both lists are RecyclerView fields; AccountActivity sets their adapters after binding, so
    // these assignments must happen first.
    target.rvAddresses = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.rv_bookmarked_addresses, "field 'rvAddresses'"), com.lorenzo.android.R.id.rv_bookmarked_addresses, "field 'rvAddresses'", RecyclerView.class);
    target.rvSavedCards = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.rv_saved_cards, "field 'rvSavedCards'"), com.lorenzo.android.R.id.rv_saved_cards, "field 'rvSavedCards'", RecyclerView.class);
    target.changePassword = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.change_password, "field 'changePassword'"), com.lorenzo.android.R.id.change_password, "field 'changePassword'", MaterialButton.class);
    target.revelRewardsPoint = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.revel_reward_point, "field 'revelRewardsPoint'"), com.lorenzo.android.R.id.revel_reward_point, "field 'revelRewardsPoint'", TextView.class);
    target.pointsLabel = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.points_label, "field 'pointsLabel'"), com.lorenzo.android.R.id.points_label, "field 'pointsLabel'", TextView.class);
  }

    /**
     * Clears nothing; fields stay assigned until the activity goes away.
     */
    @Override
    public void unbind() {
    }
}
