/*
 * Connects PaymentActivity's view fields to the views of its layout and wires the disclaimer's
 * click to the activity's panel(), in ButterKnife's Unbinder form. The constructor finds each view
 * by id under a root view, casts it to the field's declared type and assigns it straight into the
 * activity's fields, so those fields must be reachable from this package. Every lookup is
 * required: a missing id or a view of an incompatible class throws IllegalStateException while
 * binding, naming the field. unbind() then detaches the one click listener and drops the
 * references this object holds.
 */
package com.ixravel.payment.views;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.google.android.material.card.MaterialCardView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.google.android.material.textfield.TextInputEditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorenzo.android.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null once unbind() has run, which is how a second unbind() is
     * detected.
     */
    private PaymentActivity target;
    /**
     * Kept only so that unbind() can remove the click listener set in the constructor; the
     * activity's disclaimer field points to the same view.
     */
    private View viewDisclaimer;

    /**
     * Binds against the window's decor view, so ids are searched across the whole window; the
     * activity's content must already be set, or the first required lookup (back) throws.
     */
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id is searched under source, so any root that holds this layout can be passed here.
     */
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;
        // Holds the view for the click binding further down, which is looked up again as a plain
        // View instead of reusing the typed field.
        View view;
        // The quoted description only feeds the exception message when the id is absent or the
        // cast fails; it has no effect on which view is found.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", MaterialButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.cart = Utils.findRequiredViewAsType(source, R.id.cartIconLayout, "field 'cart'", ConstraintLayout.class);
        // Only the reference is assigned here; no adapter or layout manager is set on this
        // RecyclerView during binding.
        target.menuItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu_items, "field 'menuItemsRecyclerView'", RecyclerView.class);
        target.placeOrder = Utils.findRequiredViewAsType(source, R.id.btn_place_order, "field 'placeOrder'", MaterialButton.class);
        // Field names do not always follow the id: removeSched comes from
        // back_from_remove_scheduled_time, and mukafaaLabel, rvServiceCharge and
        // redeemedPointsLayout below also differ, so trace a view in the layout by its id.
        target.removeSched = Utils.findRequiredViewAsType(source, R.id.back_from_remove_scheduled_time, "field 'removeSched'", ImageView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", AppCompatTextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'confirmButton'", MaterialButton.class);
        target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.slidingPanel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
        target.schedOrderLabel = Utils.findRequiredViewAsType(source, R.id.scheduler_label, "field 'schedOrderLabel'", AppCompatTextView.class);
        target.pickADayLabel = Utils.findRequiredViewAsType(source, R.id.payment_pick_a_day_label, "field 'pickADayLabel'", AppCompatTextView.class);
        target.pickATimeLabel = Utils.findRequiredViewAsType(source, R.id.payment_pick_a_time_label, "field 'pickATimeLabel'", AppCompatTextView.class);
        target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", AppCompatTextView.class);
        target.slidingTitle = Utils.findRequiredViewAsType(source, R.id.sliding_label, "field 'slidingTitle'", AppCompatTextView.class);
        // Each field's type must be the layout element's class or a superclass of it; turning
        // requestOTP's element into a TextView, for example, would make this cast throw at bind
        // time.
        target.requestOTP = Utils.findRequiredViewAsType(source, R.id.requestOTP, "field 'requestOTP'", MaterialButton.class);
        target.orderTypeLocation = Utils.findRequiredViewAsType(source, R.id.addr, "field 'orderTypeLocation'", AppCompatTextView.class);
        target.itemsLabel = Utils.findRequiredViewAsType(source, R.id.ordered_items_label, "field 'itemsLabel'", TextView.class);
        target.itemsQuantityLabel = Utils.findRequiredViewAsType(source, R.id.items_quantity_label, "field 'itemsQuantityLabel'", TextView.class);
        target.subtotalLabel = Utils.findRequiredViewAsType(source, R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
        // Each of these row containers wraps label and value views that are bound on their own
        // lines below; changing a container's visibility affects its children too.
        target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.deliveryLayout, "field 'deliveryLayout'", LinearLayout.class);
        target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
        target.discountLabel = Utils.findRequiredViewAsType(source, R.id.discount_label, "field 'discountLabel'", TextView.class);
        target.deliveryLabel = Utils.findRequiredViewAsType(source, R.id.delivery_label, "field 'deliveryLabel'", TextView.class);
        target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
        target.vatLayout = Utils.findRequiredViewAsType(source, R.id.vatLayout, "field 'vatLayout'", LinearLayout.class);
        target.subtotalText = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotalText'", TextView.class);
        target.discountText = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discountText'", TextView.class);
        target.deliveryText = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'deliveryText'", TextView.class);
        // total and totalLabel are separate from priceLabel, which comes from total_label_top
        // further down.
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.chooseMethodLabel = Utils.findRequiredViewAsType(source, R.id.choose_method_label, "field 'chooseMethodLabel'", AppCompatTextView.class);
        target.scheduleText = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'scheduleText'", TextView.class);
        // Three schedule containers are bound, schedLayout, withSchedLayout and noSchedLayout,
        // each from its own id; they are distinct views.
        target.schedLayout = Utils.findRequiredViewAsType(source, R.id.order_summary_layout_schedule, "field 'schedLayout'", CardView.class);
        target.schedLabel = Utils.findRequiredViewAsType(source, R.id.sched_text, "field 'schedLabel'", TextView.class);
        target.schedTime = Utils.findRequiredViewAsType(source, R.id.sched_value, "field 'schedTime'", AppCompatTextView.class);
        target.branchLabel = Utils.findRequiredViewAsType(source, R.id.branch_label, "field 'branchLabel'", TextView.class);
        target.imgBranch = Utils.findRequiredViewAsType(source, R.id.img_branch, "field 'imgBranch'", ImageView.class);
        target.branch = Utils.findRequiredViewAsType(source, R.id.branch_value, "field 'branch'", TextView.class);
        target.typeLabel = Utils.findRequiredViewAsType(source, R.id.order_type_label, "field 'typeLabel'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.order_type_value, "field 'type'", TextView.class);
        target.branchvalue2 = Utils.findRequiredViewAsType(source, R.id.branch_value2, "field 'branchvalue2'", TextView.class);
        target.orderTypeLabel2 = Utils.findRequiredViewAsType(source, R.id.order_type_label2, "field 'orderTypeLabel2'", TextView.class);
        target.mukafaaLabel = Utils.findRequiredViewAsType(source, R.id.al_rajhi_label, "field 'mukafaaLabel'", TextView.class);
        target.orderTypeLabel = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderTypeLabel'", AppCompatTextView.class);
        // widget here and datePicker further down are both bound unconditionally, so both must
        // exist in every layout variant this activity inflates, as must every other id in this
        // constructor.
        target.widget = Utils.findRequiredViewAsType(source, R.id.widget, "field 'widget'", MaterialCalendarView.class);
        target.withSchedLayout = Utils.findRequiredViewAsType(source, R.id.order_summary_layout_schedule_with_options, "field 'withSchedLayout'", CardView.class);
        target.noSchedLayout = Utils.findRequiredViewAsType(source, R.id.order_summary_no_schedule_layout, "field 'noSchedLayout'", LinearLayout.class);
        target.branchContainer = Utils.findRequiredViewAsType(source, R.id.order_summary_branch_container, "field 'branchContainer'", MaterialCardView.class);
        target.branchImageContainer = Utils.findRequiredViewAsType(source, R.id.order_summary_branch_container_image, "field 'branchImageContainer'", MaterialCardView.class);
        target.orderTypeContainer = Utils.findRequiredViewAsType(source, R.id.order_summary_order_type_container, "field 'orderTypeContainer'", MaterialCardView.class);
        // pointsLayout is the section that PaymentClickListener kind 4 shows and hides, with
        // loyaltyImageSelected's selected state following it.
        target.pointsLayout = Utils.findRequiredViewAsType(source, R.id.order_redeem_points, "field 'pointsLayout'", ConstraintLayout.class);
        target.paymentTypeContainer = Utils.findRequiredViewAsType(source, R.id.payment_type_container, "field 'paymentTypeContainer'", LinearLayout.class);
        target.removeLayout = Utils.findRequiredViewAsType(source, R.id.remove_layout, "field 'removeLayout'", ConstraintLayout.class);
        target.removeLabel = Utils.findRequiredViewAsType(source, R.id.remove_label, "field 'removeLabel'", AppCompatTextView.class);
        target.stubImage = Utils.findRequiredViewAsType(source, R.id.stub_image, "field 'stubImage'", ImageView.class);
        target.loyaltyLabel = Utils.findRequiredViewAsType(source, R.id.loyalty_label, "field 'loyaltyLabel'", TextView.class);
        target.loyaltyImageSelected = Utils.findRequiredViewAsType(source, R.id.loyalty_image_selected, "field 'loyaltyImageSelected'", ImageView.class);
        target.priceLabel = Utils.findRequiredViewAsType(source, R.id.total_label_top, "field 'priceLabel'", TextView.class);
        target.rvServiceCharge = Utils.findRequiredViewAsType(source, R.id.REL, "field 'rvServiceCharge'", RecyclerView.class);
        target.mukafaaPayment = Utils.findRequiredViewAsType(source, R.id.order_summary_order_card_payment, "field 'mukafaaPayment'", MaterialCardView.class);
        target.mukafaaNumbers = Utils.findRequiredViewAsType(source, R.id.order_summary_order_card_payment_container, "field 'mukafaaNumbers'", ConstraintLayout.class);
        target.mukafaaLayout = Utils.findRequiredViewAsType(source, R.id.mukafaaLayout, "field 'mukafaaLayout'", LinearLayout.class);
        target.mukafaaSar = Utils.findRequiredViewAsType(source, R.id.mukafaaSar, "field 'mukafaaSar'", TextView.class);
        target.mukafaaRemove = Utils.findRequiredViewAsType(source, R.id.mukafaaRemove, "field 'mukafaaRemove'", TextView.class);
        target.cardMukafaaContainer = Utils.findRequiredViewAsType(source, R.id.cardMukafaaContainer, "field 'cardMukafaaContainer'", ConstraintLayout.class);
        // loyaltyPointsPayment and loyaltyPointsPaymentContainer are different views: a
        // ConstraintLayout from toggle_points_section and a MaterialCardView from
        // loyalty_points_payment_container.
        target.loyaltyPointsPayment = Utils.findRequiredViewAsType(source, R.id.toggle_points_section, "field 'loyaltyPointsPayment'", ConstraintLayout.class);
        target.loyaltyNumber = Utils.findRequiredViewAsType(source, R.id.payment_loyalty_number, "field 'loyaltyNumber'", EditText.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.payment_phone_number, "field 'phoneNumber'", EditText.class);
        target.loyaltyPointsPaymentContainer = Utils.findRequiredViewAsType(source, R.id.loyalty_points_payment_container, "field 'loyaltyPointsPaymentContainer'", MaterialCardView.class);
        // etPointsInput is the points box whose edits PointsTextWatcher pushes into the points
        // stream and whose text UseAllClickListener rewrites.
        target.etPointsInput = Utils.findRequiredViewAsType(source, R.id.etPointsInput, "field 'etPointsInput'", TextInputEditText.class);
        target.useLoyaltyPointsLabel = Utils.findRequiredViewAsType(source, R.id.tv_use_loyalty_lbl, "field 'useLoyaltyPointsLabel'", AppCompatTextView.class);
        target.loyaltyPointsAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.number_of_loyalty_points_lbl, "field 'loyaltyPointsAdditionalInfo'", AppCompatTextView.class);
        // availableLabel is written by EncodeContext.run through runOnUiThread, so that task must
        // only run after this binding has assigned the field.
        target.availableLabel = Utils.findRequiredViewAsType(source, R.id.available_points, "field 'availableLabel'", TextView.class);
        target.btnUseAll = Utils.findRequiredViewAsType(source, R.id.button_use_all, "field 'btnUseAll'", MaterialButton.class);
        target.howMuchLabel = Utils.findRequiredViewAsType(source, R.id.how_much_points_to_redeem, "field 'howMuchLabel'", TextView.class);
        // spacingTop is bound as a bare View, so any view class in the layout is accepted for it.
        target.spacingTop = Utils.findRequiredViewAsType(source, R.id.spacing_top, "field 'spacingTop'", View.class);
        // redeemedPointsLayout comes from spacing_top_total, not spacing_top; the three
        // redeemed-points text views below share the total_points_redeemed prefix and differ only
        // in suffix.
        target.redeemedPointsLayout = Utils.findRequiredViewAsType(source, R.id.spacing_top_total, "field 'redeemedPointsLayout'", LinearLayout.class);
        target.redeemedPoints = Utils.findRequiredViewAsType(source, R.id.total_points_redeemed_amount, "field 'redeemedPoints'", TextView.class);
        target.redeemedPointsLabel = Utils.findRequiredViewAsType(source, R.id.total_points_redeemed_label2, "field 'redeemedPointsLabel'", TextView.class);
        target.redeemedPointsBold = Utils.findRequiredViewAsType(source, R.id.total_points_redeemed_label, "field 'redeemedPointsBold'", TextView.class);
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", SingleDateAndTimePicker.class);
        target.tableNumberLayout = Utils.findRequiredViewAsType(source, R.id.order_table_name_container, "field 'tableNumberLayout'", MaterialCardView.class);
        // These ids must match the layout exactly as written here; renaming one in the layout
        // alone breaks the required lookup.
        target.tableNumberLabel = Utils.findRequiredViewAsType(source, R.id.table_namber_label, "field 'tableNumberLabel'", TextView.class);
        target.tableNumber = Utils.findRequiredViewAsType(source, R.id.table_namber, "field 'tableNumber'", TextView.class);
        target.cardTvMukafaaBank = Utils.findRequiredViewAsType(source, R.id.tv_request_otp_mukafaa, "field 'cardTvMukafaaBank'", AppCompatTextView.class);
        target.loyaltyNumberLbl = Utils.findRequiredViewAsType(source, R.id.loyalty_lbl, "field 'loyaltyNumberLbl'", AppCompatTextView.class);
        // disclaimer is bound twice: here as a typed field, and below as the click target for
        // panel().
        target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", AppCompatTextView.class);
        target.phoneNumberLbl = Utils.findRequiredViewAsType(source, R.id.tv_or_mukafaa, "field 'phoneNumberLbl'", AppCompatTextView.class);
        target.cardTvMukafaaRewards = Utils.findRequiredViewAsType(source, R.id.tv_mukafaa_rewards, "field 'cardTvMukafaaRewards'", AppCompatTextView.class);
        target.financialContainer = Utils.findRequiredViewAsType(source, R.id.financial_container, "field 'financialContainer'", ConstraintLayout.class);
        target.financialLabel = Utils.findRequiredViewAsType(source, R.id.financial_label, "field 'financialLabel'", TextView.class);
        target.financialValue = Utils.findRequiredViewAsType(source, R.id.financial_value, "field 'financialValue'", TextView.class);
        target.financialCard = Utils.findRequiredViewAsType(source, R.id.financial_vat_card, "field 'financialCard'", MaterialCardView.class);
        // The description names the method instead of a field, so a missing disclaimer view is
        // reported as needed for 'panel'.
        view = Utils.findRequiredView(source, R.id.disclaimer, "method 'panel'");
        // Stored so that unbind() can still reach the click target after this constructor returns.
        viewDisclaimer = view;
        // ButterKnife's DebouncingOnClickListener lets one click through and ignores further
        // clicks on bound views until its re-enable runs on the main thread, so rapid taps call
        // panel() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the captured constructor parameter, so the listener keeps the activity
                // reachable from the view until unbind() removes it.
                target.panel();
            }
        });
    }

    /**
     * Reverses only the click binding, and may be called at most once.
     */
    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Removing the listener drops the anonymous listener that references the activity.
        viewDisclaimer.setOnClickListener(null);
        // The activity's own view fields, disclaimer included, keep pointing at their views after
        // unbind.
        viewDisclaimer = null;
    }
}
