/*
 * Binds the fragment_intent_result layout. It looks up seven required views, a constraint group,
 * two buttons and four payment widgets, and keeps them with the root in final public fields. Both
 * inflate overloads end in bind, so a binding obtained either way has passed the same checks. bind
 * returns only once every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first absent id, so a complete binding never holds a null field.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.peldalio.sdk.android.R;
import com.peldalio.sdk.android.widgets.PaymentDetailsWidget;
import com.peldalio.sdk.android.widgets.PaymentHeaderWidget;
import com.peldalio.sdk.android.widgets.PaymentStatusWidget;
import com.peldalio.sdk.android.widgets.actions.PaymentActionsWidget;

import androidx.viewbinding.ViewBindings;

public final class FragmentIntentResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: it holds no children and sets the visibility of the views it
   * references, so showing or hiding it affects several views together.
   */
  public final Group actionButtonsGroup;

  public final PaymentActionsWidget actionsWidget;

  public final PaymentDetailsWidget detailsWidget;

  public final PaymentHeaderWidget headerWidget;

  /**
   * This button and secondaryActionBtn are separate views, each needed for bind to succeed.
   */
  public final AppCompatButton primaryActionBtn;

  public final AppCompatButton secondaryActionBtn;

  public final PaymentStatusWidget statusWidget;

  private FragmentIntentResultBinding(ConstraintLayout rootView,
      Group actionButtonsGroup, PaymentActionsWidget actionsWidget,
      PaymentDetailsWidget detailsWidget, PaymentHeaderWidget headerWidget,
      AppCompatButton primaryActionBtn, AppCompatButton secondaryActionBtn,
      PaymentStatusWidget statusWidget) {
    this.rootView = rootView;
    this.actionButtonsGroup = actionButtonsGroup;
    this.actionsWidget = actionsWidget;
    this.detailsWidget = detailsWidget;
    this.headerWidget = headerWidget;
    this.primaryActionBtn = primaryActionBtn;
    this.secondaryActionBtn = secondaryActionBtn;
    this.statusWidget = statusWidget;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentIntentResultBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragmentIntentResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout's own root, which bind
    // needs. It is added by hand only when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_intent_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentIntentResultBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the view that failed.
      id = R.id.action_buttons_group;
      Group actionButtonsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsGroup == null) {
        break missingId;
      }

      id = R.id.actions_widget;
      // The cast trusts the layout to declare this id on a PaymentActionsWidget. A view of another
      // type under the same id would throw ClassCastException instead of the missing-view error.
      PaymentActionsWidget actionsWidget =
          (PaymentActionsWidget) ViewBindings.findChildViewById(rootView, id);
      if (actionsWidget == null) {
        break missingId;
      }

      id = R.id.details_widget;
      PaymentDetailsWidget detailsWidget =
          (PaymentDetailsWidget) ViewBindings.findChildViewById(rootView, id);
      if (detailsWidget == null) {
        break missingId;
      }

      id = R.id.header_widget;
      PaymentHeaderWidget headerWidget =
          (PaymentHeaderWidget) ViewBindings.findChildViewById(rootView, id);
      if (headerWidget == null) {
        break missingId;
      }

      id = R.id.primary_action_btn;
      AppCompatButton primaryActionBtn =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryActionBtn == null) {
        break missingId;
      }

      id = R.id.secondary_action_btn;
      AppCompatButton secondaryActionBtn =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionBtn == null) {
        break missingId;
      }

      // This is the last check. If, for example, primary_action_btn were absent, id would still
      // hold R.id.primary_action_btn at the break, the secondary button and status lookups would
      // be skipped, and only primary_action_btn would be reported.
      id = R.id.status_widget;
      PaymentStatusWidget statusWidget =
          (PaymentStatusWidget) ViewBindings.findChildViewById(rootView, id);
      if (statusWidget == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root itself must be a
      // ConstraintLayout for the cast to pass.
      return new FragmentIntentResultBinding((ConstraintLayout) rootView, actionButtonsGroup,
          actionsWidget, detailsWidget, headerWidget, primaryActionBtn, secondaryActionBtn,
          statusWidget);
    }
    // Resolves the numeric id into a readable package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
