/*
 * Holds typed references to the views of one of two layouts behind a single set of fields, so one
 * field can point at quite different widgets depending on which constructor built the object. The
 * NestedScrollView constructor fills the fields with the calendar, picker and text views of its
 * layout. The DrawerLayout constructor, which bind uses, puts the app bar, toolbar, navigation and
 * fragment container views into those same slots. The variant field records which constructor ran,
 * and getRoot reads it to choose the cast for the root, so callers must check variant before
 * casting a field to a concrete widget type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lorenzo.android.R;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * variant the object holds.
 */
public final class DrawerContentBinding implements ViewBinding {
  // Which layout this binding holds: 0 has a DrawerLayout root, 1 a NestedScrollView root
  public final int variant;

  /**
   * Declared as ViewGroup so it can hold either a DrawerLayout or a NestedScrollView; getRoot
   * restores the concrete type.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ViewGroup content;

  @NonNull
  public final ViewGroup linearLayout;

  @NonNull
  public final ViewGroup onlyMonthCalendar;

  @NonNull
  public final View onlyMonthPeriod;

  @NonNull
  public final View saveBtn;

  @NonNull
  public final ViewGroup singleDayPicker;

  /**
   * Typed as Object because variant 0 stores a ToolbarBinding here, which is not a View, while
   * variant 1 stores a FrameLayout.
   */
  @NonNull
  public final Object singleDaySelectiveLayout;

  /**
   * Declared as FrameLayout so it accepts the NestedScrollView of variant 1 and the NavigationView
   * of variant 0, since both are FrameLayout subclasses.
   */
  @NonNull
  public final FrameLayout singleDayView;

  @NonNull
  public final View singleTitle;

  @NonNull
  public final TextView weekPeriod;

  /**
   * Typed as Object because variant 0 stores an IncludedBinding here and variant 1 stores a text
   * view.
   */
  @NonNull
  public final Object weekSelectiveLayout;

  /**
   * Builds variant 1. Each argument goes to the field of the same name, so the fields hold the
   * widgets their names suggest only in this variant.
   */
  public DrawerContentBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout content,
      @NonNull CardView linearLayout, @NonNull MaterialCalendarView onlyMonthCalendar,
      @NonNull AppCompatTextView onlyMonthPeriod, @NonNull MaterialButton saveBtn,
      @NonNull SingleDateAndTimePicker singleDayPicker,
      @NonNull FrameLayout singleDaySelectiveLayout, @NonNull NestedScrollView singleDayView,
      @NonNull AppCompatTextView singleTitle, @NonNull AppCompatTextView weekPeriod,
      @NonNull AppCompatTextView weekSelectiveLayout) {
    this.variant = 1;
    this.rootView = rootView;
    this.content = content;
    this.linearLayout = linearLayout;
    this.onlyMonthCalendar = onlyMonthCalendar;
    this.onlyMonthPeriod = onlyMonthPeriod;
    this.saveBtn = saveBtn;
    this.singleDayPicker = singleDayPicker;
    this.singleDaySelectiveLayout = singleDaySelectiveLayout;
    this.singleDayView = singleDayView;
    this.singleTitle = singleTitle;
    this.weekPeriod = weekPeriod;
    this.weekSelectiveLayout = weekSelectiveLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches return the same stored object. The cast only checks that the root matches the
    // variant, so a variant 0 binding whose root is not a DrawerLayout throws ClassCastException
    // here.
    switch (variant) {
      case 0:
        return (DrawerLayout) rootView;
      default:
        return (NestedScrollView) rootView;
    }
  }

  /**
   * Builds variant 0, placing each argument in a field named for a variant 1 widget: for example,
   * the AppBarLayout goes to linearLayout and the NavigationView to singleDayView. bind passes the
   * root DrawerLayout twice, so rootView and content refer to one object.
   */
  public DrawerContentBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DrawerLayout drawerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarBinding toolbarBinding,
      @NonNull NavigationView navigationView, @NonNull AppCompatImageView imageView,
      @NonNull TextView textView, @NonNull IncludedBinding includedBinding) {
    this.variant = 0;
    this.rootView = rootView;
    this.linearLayout = appBarLayout;
    this.onlyMonthCalendar = mainLayout;
    this.saveBtn = collapsingToolbar;
    this.content = drawerLayout;
    this.onlyMonthPeriod = contentLayout;
    this.singleDayPicker = fragmentContainer;
    this.singleDaySelectiveLayout = toolbarBinding;
    this.singleDayView = navigationView;
    this.singleTitle = imageView;
    this.weekPeriod = textView;
    this.weekSelectiveLayout = includedBinding;
  }

  /** Binds the variant 0 layout (activity_main); the first missing view is named in the exception. */
  @NonNull
  public static DrawerContentBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails, the code after the labelled block can
    // report exactly that id.
    int id;
    // Each break leaves this block with id still set to the failed lookup; only a run in which
    // every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (mainLayout == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewFinder.findChildViewById(id, rootView);
      if (collapsingToolbar == null) {
        break missingId;
      }
      // The root is the drawer layout itself.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.nav_host_fragment;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewFinder.findChildViewById(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's children are checked by ToolbarBinding.bind, which throws its own exception
      // if one is missing, before the remaining lookups here run.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
      id = R.id.nav_view;
      NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(id, rootView);
      if (navigationView == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }
      id = R.id.bottom_navigation;
      // Only the presence of bottom_navigation is checked here, as a plain View, before it is
      // wrapped in an IncludedBinding for the last constructor argument.
      View bottomNavigation = ViewFinder.findChildViewById(id, rootView);
      if (bottomNavigation == null) {
        break missingId;
      }
      return new DrawerContentBinding(drawerLayout, appBarLayout, mainLayout, collapsingToolbar, drawerLayout,
          contentLayout, fragmentContainer, toolbarBinding, navigationView, imageView, textView,
          new IncludedBinding(bottomNavigation));
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
