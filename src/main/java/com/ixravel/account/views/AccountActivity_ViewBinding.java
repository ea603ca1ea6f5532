package com.ixravel.account.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import org.koin.android.R;

public class AccountActivity_ViewBinding implements Unbinder {
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    // title resolves against org.koin.android.R, as its @BindView does. Every other id here comes
    // from com.lorenzo.android.R.
    target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.back = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.back, source, "field 'back'"), com.lorenzo.android.R.id.back, "field 'back'", MaterialButton.class);
    target.action = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.action, source, "field 'action'"), com.lorenzo.android.R.id.action, "field 'action'", MaterialButton.class);
    target.cart = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.cart, source, "field 'cart'"), com.lorenzo.android.R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.details = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.your_details_label, source, "field 'details'"), com.lorenzo.android.R.id.your_details_label, "field 'details'", TextView.class);
    target.bookmarkedAddressesLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.bookmarked_addresses_label, source, "field 'bookmarkedAddressesLabel'"), com.lorenzo.android.R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'", TextView.class);
    target.fullName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.full_name, source, "field 'fullName'"), com.lorenzo.android.R.id.full_name, "field 'fullName'", TextView.class);
    target.phoneNumber = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.phone_number, source, "field 'phoneNumber'"), com.lorenzo.android.R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.email = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.email, source, "field 'email'"), com.lorenzo.android.R.id.email, "field 'email'", TextView.class);
    target.logOut = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.log_out, source, "field 'logOut'"), com.lorenzo.android.R.id.log_out, "field 'logOut'", MaterialButton.class);
    target.addAddress = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.add_address, source, "field 'addAddress'"), com.lorenzo.android.R.id.add_address, "field 'addAddress'", MaterialButton.class);
    target.savedCardsLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.saved_cards_label, source, "field 'savedCardsLabel'"), com.lorenzo.android.R.id.saved_cards_label, "field 'savedCardsLabel'", TextView.class);
    target.rvAddresses = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.rv_bookmarked_addresses, source, "field 'rvAddresses'"), com.lorenzo.android.R.id.rv_bookmarked_addresses, "field 'rvAddresses'", RecyclerView.class);
    target.rvSavedCards = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.rv_saved_cards, source, "field 'rvSavedCards'"), com.lorenzo.android.R.id.rv_saved_cards, "field 'rvSavedCards'", RecyclerView.class);
    target.changePassword = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.change_password, source, "field 'changePassword'"), com.lorenzo.android.R.id.change_password, "field 'changePassword'", MaterialButton.class);
    // The field is spelled revelRewardsPoint while the id is revel_reward_point. The description
    // string follows the field name.
    target.revelRewardsPoint = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.revel_reward_point, source, "field 'revelRewardsPoint'"), com.lorenzo.android.R.id.revel_reward_point, "field 'revelRewardsPoint'", TextView.class);
    target.pointsLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.lorenzo.android.R.id.points_label, source, "field 'pointsLabel'"), com.lorenzo.android.R.id.points_label, "field 'pointsLabel'", TextView.class);
  }
}
