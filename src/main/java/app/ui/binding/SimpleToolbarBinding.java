/*
 * Binds a toolbar layout by looking up a fixed list of child ids and failing on the first one that
 * is missing. Fourteen child lookups must succeed, but only back, cart, title and the root toolbar
 * are kept in fields; the other views are checked for presence and then dropped. The title id
 * comes from the org.koin.android R class, not the app's own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.lorenzo.android.R;

import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class SimpleToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final ConstraintLayout cart;

  @NonNull
  public final TextView title;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the arguments as given. bind passes the root twice, once as rootView and once as
   * toolbar.
   */
  public SimpleToolbarBinding(@NonNull Toolbar rootView, @NonNull MaterialButton back,
      @NonNull ConstraintLayout cart, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.cart = cart;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the exception names when several are missing; action is
    // checked first and whatsapp last.
    missingId: {
      id = R.id.action;
      MaterialButton action = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (action == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialButton back = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.cart;
      ConstraintLayout cart = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      AppCompatImageView cartIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cart_quantity;
      TextView cartQuantity = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (cartQuantity == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageButton menu = (AppCompatImageButton) ViewFinder.findChildViewById(id, rootView);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notif;
      ConstraintLayout notif = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (notif == null) {
        break missingId;
      }

      id = R.id.notif_counter;
      TextView notifCounter = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (notifCounter == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.schedule_icon;
      AppCompatImageView scheduleIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (scheduleIcon == null) {
        break missingId;
      }

      // Resolved through the org.koin.android R class, so the layout's title view must carry an id
      // with that same value or this lookup fails.
      id = org.koin.android.R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast partway through the sequence, so a root that is not a Toolbar throws
      // ClassCastException here, after the earlier lookups have succeeded.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.topLogo;
      ImageView topLogo = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ConstraintLayout whatsapp = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (whatsapp == null) {
        break missingId;
      }

      // Only four of the found views reach the binding; the rest served as presence checks.
      // Casting rootView again yields the same object as toolbar.
      return new SimpleToolbarBinding((Toolbar) rootView, back, cart, title, toolbar);
    }
    // id still holds the failed lookup and is turned into its resource name, so a missing
    // cart_icon, for example, is reported by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
