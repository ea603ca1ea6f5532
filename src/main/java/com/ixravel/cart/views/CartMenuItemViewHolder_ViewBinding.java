/*
 * Generated ButterKnife binding that fills the fourteen widget fields of CartMenuItemViewHolder
 * from the row view, looking each one up by id and casting it to the field's type.
 * ButterKnife.bind in the holder's constructor creates it, so every field is set before
 * setupTranslations runs. Unlike the dialog's binding, it keeps no target and its unbind clears
 * nothing.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.koin.android.R;

import butterknife.internal.Utils;

public class CartMenuItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup fails when an id is missing from the row or the view has another type, so the row
   * layout must provide all fourteen widgets.
   */
  public CartMenuItemViewHolder_ViewBinding(CartMenuItemViewHolder target, View source) {
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.quantity, "field 'quantity'"), com.lorenzo.android.R.id.quantity, "field 'quantity'", AppCompatTextView.class);
    target.totalPrice = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.total_price, "field 'totalPrice'"), com.lorenzo.android.R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.name, "field 'name'"), com.lorenzo.android.R.id.name, "field 'name'", AppCompatTextView.class);
    target.modifierItems = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.modifier_items, "field 'modifierItems'"), com.lorenzo.android.R.id.modifier_items, "field 'modifierItems'", AppCompatTextView.class);
    target.ingredients = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.ingredients, "field 'ingredients'"), com.lorenzo.android.R.id.ingredients, "field 'ingredients'", AppCompatTextView.class);
    // plus and minus are bound as FrameLayout, so the views with these ids must be FrameLayout or
    // a subclass of it.
    target.plus = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.plus, "field 'plus'"), com.lorenzo.android.R.id.plus, "field 'plus'", FrameLayout.class);
    target.minus = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.minus, "field 'minus'"), com.lorenzo.android.R.id.minus, "field 'minus'", FrameLayout.class);
    target.delete = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.delete, "field 'delete'"), com.lorenzo.android.R.id.delete, "field 'delete'", AppCompatImageButton.class);
    // bindMenuItem toggles this button's visibility and sets its click listener on every bind.
    target.edit = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.edit, "field 'edit'"), com.lorenzo.android.R.id.edit, "field 'edit'", FloatingActionButton.class);
    target.notesContainer = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.notes_container, "field 'notesContainer'"), com.lorenzo.android.R.id.notes_container, "field 'notesContainer'", LinearLayout.class);
    // Must be an EditText, because the holder attaches and removes a text watcher on it.
    target.notes = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.notes, "field 'notes'"), com.lorenzo.android.R.id.notes, "field 'notes'", EditText.class);
    target.oldPriceView = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.old_price_view, "field 'oldPriceView'"), com.lorenzo.android.R.id.old_price_view, "field 'oldPriceView'", AppCompatTextView.class);
    target.oldPrice = Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.old_price, "field 'oldPrice'"), com.lorenzo.android.R.id.old_price, "field 'oldPrice'", AppCompatTextView.class);
  }

  /**
   * Leaves all fourteen fields assigned, because this binding holds no reference to the holder to
   * clear.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
