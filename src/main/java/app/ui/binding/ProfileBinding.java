/*
 * Holds the views of a profile layout in one of two arrangements, told apart by variant. Variant 0
 * stores circle images, a frame and text views in fields named for them. Variant 1 stores
 * segmented buttons, layouts and a card in the same fields. Both arrangements share a
 * ConstraintLayout root, so getRoot needs no variant check.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
  // Which layout this binding holds
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View avatar;

  @NonNull
  public final ViewGroup avatarFrame;

  @NonNull
  public final View editImage;

  @NonNull
  public final View userEmail;

  @NonNull
  public final View userName;

  @NonNull
  public final View userNumber;

  @NonNull
  public final View userTier;

  /**
   * Variant 1: the button group goes into avatarFrame, which is why that field is a ViewGroup. The
   * other fields are plain View so they can take buttons, layouts or a card.
   */
  public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull SegmentedButtonGroup buttonGroup,
      @NonNull SegmentedButton firstButton, @NonNull SegmentedButton secondButton,
      @NonNull View view, @NonNull ConstraintLayout layout, @NonNull MaterialCardView cardView,
      @NonNull View otherView) {
    this.variant = 1;
    this.rootView = rootView;
    this.avatarFrame = buttonGroup;
    this.avatar = firstButton;
    this.editImage = secondButton;
    this.userEmail = view;
    this.userName = layout;
    this.userNumber = cardView;
    this.userTier = otherView;
  }

  /**
   * Variant 0: each argument goes to the field of the same name, and the concrete types narrow to
   * the View and ViewGroup fields.
   */
  public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull FrameLayout avatarFrame, @NonNull CircleImageView editImage,
      @NonNull TextView userEmail, @NonNull TextView userName, @NonNull TextView userNumber,
      @NonNull TextView userTier) {
    this.variant = 0;
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.editImage = editImage;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userNumber = userNumber;
    this.userTier = userTier;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
