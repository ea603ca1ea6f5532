/*
 * Wraps several different layouts in one binding class and uses a variant number to record which
 * layout filled the shared fields. Every constructor fixes the variant (1, 2, 4 or 5) except one,
 * which takes it from the caller. The widgets go into fields whose names fit only the
 * segmented-button layout that bind builds. getRoot casts the root according to variant, while
 * getRootLayout always assumes a ConstraintLayout root. bind looks up the three language buttons
 * and their group and builds variant 5.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.lorenzo.android.R;

import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class LanguageSelectorBinding implements ViewBinding {
  // Which layout this binding holds; decides how the root view is cast
  public final int variant;

  /**
   * Declared as ViewGroup so it can hold a ConstraintLayout, LinearLayoutCompat or
   * CoordinatorLayout root.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View mainLayout;

  @NonNull
  public final View languageSegmented;

  @NonNull
  public final View arabic;

  /**
   * Typed as Object because the constructor that takes an explicit variant accepts any object
   * here; every other constructor stores a view.
   */
  @NonNull
  public final Object english;

  @NonNull
  public final View french;

  /**
   * Variant 1 with a LinearLayoutCompat root. The three text views go to languageSegmented, arabic
   * and french, and otherView goes to english.
   */
  public LanguageSelectorBinding(@NonNull LinearLayoutCompat rootView, @NonNull View childView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View otherView,
      @NonNull TextView thirdText) {
    this.variant = 1;
    this.rootView = rootView;
    this.mainLayout = childView;
    this.languageSegmented = firstText;
    this.arabic = secondText;
    this.english = otherView;
    this.french = thirdText;
  }

  public LanguageSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedButton arabic, @NonNull SegmentedButton english,
      @NonNull SegmentedButton french, @NonNull ConstraintLayout mainLayout,
      @NonNull SegmentedButtonGroup languageSegmented) {
    this.variant = 5;
    this.rootView = rootView;
    this.arabic = arabic;
    this.english = english;
    this.french = french;
    this.mainLayout = mainLayout;
    this.languageSegmented = languageSegmented;
  }

  /**
   * Takes the variant from the caller. Because the root is always a ConstraintLayout, passing 1 or
   * 4 makes getRoot throw ClassCastException; every other value works.
   */
  public LanguageSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ViewGroup mainLayout,
      @NonNull View arabic, @NonNull Object english, @NonNull View french,
      @NonNull View languageSegmented, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.arabic = arabic;
    this.english = english;
    this.french = french;
    this.languageSegmented = languageSegmented;
  }

  /**
   * Variant 2: the card goes to arabic, the image to french, and the text view to
   * languageSegmented.
   */
  public LanguageSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout innerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.variant = 2;
    this.rootView = rootView;
    this.arabic = cardView;
    this.mainLayout = innerLayout;
    this.english = contentLayout;
    this.french = imageView;
    this.languageSegmented = textView;
  }

  /**
   * Variant 4 with a CoordinatorLayout root, which getRoot casts back in its case 4.
   */
  public LanguageSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.variant = 4;
    this.rootView = rootView;
    this.mainLayout = coordinatorLayout;
    this.arabic = imageView;
    this.languageSegmented = firstText;
    this.english = secondText;
    this.french = thirdText;
  }

  /**
   * Casts without checking variant, so on a variant 1 or 4 binding it throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return (ConstraintLayout) rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variant 0, 2, 3 and any other unlisted value go through getRootLayout; only 1 and 4 cast to
    // their own root types. Every branch returns the same stored object.
    switch (variant) {
      case 0:
        return getRootLayout();
      case 1:
        return (LinearLayoutCompat) rootView;
      case 2:
        return getRootLayout();
      case 3:
        return getRootLayout();
      case 4:
        return (CoordinatorLayout) rootView;
      default:
        return getRootLayout();
    }
  }

  @NonNull
  public static LanguageSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order arabic, english, french, language_segmented; a break leaves id
    // set to the one that failed.
    missingId: {
      id = R.id.arabic;
      SegmentedButton arabic = (SegmentedButton) ViewFinder.findChildViewById(id, rootView);
      if (arabic == null) {
        break missingId;
      }

      id = R.id.english;
      SegmentedButton english = (SegmentedButton) ViewFinder.findChildViewById(id, rootView);
      if (english == null) {
        break missingId;
      }

      id = R.id.french;
      SegmentedButton french = (SegmentedButton) ViewFinder.findChildViewById(id, rootView);
      if (french == null) {
        break missingId;
      }

      // This cast happens before the group lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.language_segmented;
      SegmentedButtonGroup languageSegmented = (SegmentedButtonGroup) ViewFinder.findChildViewById(id, rootView);
      if (languageSegmented == null) {
        break missingId;
      }

      // The root is passed both as rootView and as mainLayout, so those two fields hold the same
      // object.
      return new LanguageSelectorBinding(layout, arabic, english, french, layout,
          languageSegmented);
    }
    // id still holds the failed lookup and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
