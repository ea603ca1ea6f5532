/*
 * Binds a toolbar layout and keeps a typed field for each of its nineteen views, the root Toolbar
 * included. bind looks up eighteen child ids in a fixed order and breaks out of a labelled block
 * at the first one missing, then throws a NullPointerException that names it; otherwise it passes
 * every view to the constructor. DrawerContentBinding.bind also uses it for the toolbar inside the
 * drawer layout, so a missing child here stops that bind too.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ToolbarBinding implements ViewBinding {
  /**
   * When built by bind, this is the root cast to Toolbar; no lookup is needed for it.
   */
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final ConstraintLayout cart;

  @NonNull
  public final AppCompatImageView cartIcon;

  @NonNull
  public final TextView cartQuantity;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final MaterialButton customAction;

  @NonNull
  public final AppCompatImageButton menu;

  @NonNull
  public final ConstraintLayout notif;

  @NonNull
  public final TextView notifCounter;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final ConstraintLayout schedule;

  @NonNull
  public final AppCompatImageView scheduleIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView viewOnlyLabel;

  @NonNull
  public final LinearLayout viewOnlyLayout;

  @NonNull
  public final ConstraintLayout whatsapp;

  /**
   * Stores each argument as given and checks nothing at run time; bind is the path that guarantees
   * every view was found.
   */
  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull MaterialButton action,
      @NonNull MaterialButton back, @NonNull ConstraintLayout cart,
      @NonNull AppCompatImageView cartIcon, @NonNull TextView cartQuantity,
      @NonNull MaterialButton close, @NonNull MaterialButton customAction,
      @NonNull AppCompatImageButton menu, @NonNull ConstraintLayout notif,
      @NonNull TextView notifCounter, @NonNull AppCompatImageView notificationIcon,
      @NonNull ConstraintLayout schedule, @NonNull AppCompatImageView scheduleIcon,
      @NonNull TextView title, @NonNull ImageView topLogo, @NonNull TextView viewOnlyLabel,
      @NonNull LinearLayout viewOnlyLayout, @NonNull ConstraintLayout whatsapp) {
    this.rootView = rootView;
    this.action = action;
    this.back = back;
    this.cart = cart;
    this.cartIcon = cartIcon;
    this.cartQuantity = cartQuantity;
    this.close = close;
    this.customAction = customAction;
    this.menu = menu;
    this.notif = notif;
    this.notifCounter = notifCounter;
    this.notificationIcon = notificationIcon;
    this.schedule = schedule;
    this.scheduleIcon = scheduleIcon;
    this.title = title;
    this.topLogo = topLogo;
    this.viewOnlyLabel = viewOnlyLabel;
    this.viewOnlyLayout = viewOnlyLayout;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it names the view that was not found.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below only on a
    // failed lookup.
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

      id = R.id.custom_action;
      MaterialButton customAction = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (customAction == null) {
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

      id = R.id.schedule;
      ConstraintLayout schedule = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.schedule_icon;
      AppCompatImageView scheduleIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (scheduleIcon == null) {
        break missingId;
      }

      // Resolved through the org.koin.android R class, so the layout's title view must carry an id
      // with that same value.
      id = org.koin.android.R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, between the title and topLogo lookups, so a root that is not a
      // Toolbar throws ClassCastException instead of the missing-view exception.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.topLogo;
      ImageView topLogo = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.viewOnlyLabel;
      TextView viewOnlyLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (viewOnlyLabel == null) {
        break missingId;
      }

      id = R.id.viewOnlyLayout;
      LinearLayout viewOnlyLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (viewOnlyLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ConstraintLayout whatsapp = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (whatsapp == null) {
        break missingId;
      }

      // Arguments follow the lookup order, and toolbar is the cast root, so rootView and the found
      // children come from one hierarchy.
      return new ToolbarBinding(toolbar, action, back, cart, cartIcon, cartQuantity,
          close, customAction, menu, notif, notifCounter, notificationIcon, schedule, scheduleIcon,
          title, topLogo, viewOnlyLabel, viewOnlyLayout, whatsapp);
    }
    // If custom_action were missing, id would still equal R.id.custom_action here, and the message
    // would end with that id's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
