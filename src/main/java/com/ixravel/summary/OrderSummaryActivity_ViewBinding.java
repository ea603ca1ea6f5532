/*
 * Binds OrderSummaryActivity's forty view fields (title, back and confirm buttons, table, branch,
 * order type, schedule, delivery, payment, redeemed points, subtotal, discount, tax, total and
 * points views, plus their labels, layouts, cards, the cart layout and the items list) by id from
 * a source view. unbind clears the same forty fields, and the binding can be cleared only once.
 * Field names must match fields on OrderSummaryActivity that this package can reach, and each
 * field's type must accept the view found.
 */
package com.ixravel.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorenzo.android.R;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
    private OrderSummaryActivity target;

    /**
     * Uses the window's decor view, so it must run after setContentView; before that the ids are
     * not in the tree and the first lookup throws.
     */
    public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view whose tree holds every id below.
     */
    public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view cannot be cast to the given class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // back and confirm are MaterialButtons; a plain Button in the layout would fail the cast.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", MaterialButton.class);
        // The tableNumber fields come from the ids table_namber and table_namber_label, so the
        // layout must keep those spellings.
        target.tableNumber = Utils.findRequiredViewAsType(source, R.id.table_namber, "field 'tableNumber'", TextView.class);
        target.tableNumberLabel = Utils.findRequiredViewAsType(source, R.id.table_namber_label, "field 'tableNumberLabel'", TextView.class);
        // The branch text comes from branch_value, and its label from branch_label.
        target.branch = Utils.findRequiredViewAsType(source, R.id.branch_value, "field 'branch'", TextView.class);
        target.branchLabel = Utils.findRequiredViewAsType(source, R.id.branch_label, "field 'branchLabel'", TextView.class);
        // schedLabel comes from sched_text, while scheduleText comes from schedule and the
        // schedule card from order_summary_layout_schedule.
        target.schedLabel = Utils.findRequiredViewAsType(source, R.id.sched_text, "field 'schedLabel'", TextView.class);
        target.deliveryText = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'deliveryText'", TextView.class);
        target.deliveryLabel = Utils.findRequiredViewAsType(source, R.id.delivery_label, "field 'deliveryLabel'", TextView.class);
        target.detailsLabel = Utils.findRequiredViewAsType(source, R.id.details_label, "field 'detailsLabel'", TextView.class);
        target.itemsLabel = Utils.findRequiredViewAsType(source, R.id.ordered_items_label, "field 'itemsLabel'", TextView.class);
        target.paymentLabel = Utils.findRequiredViewAsType(source, R.id.payment_label, "field 'paymentLabel'", TextView.class);
        target.paymentMethodLabel = Utils.findRequiredViewAsType(source, R.id.payment_method_label, "field 'paymentMethodLabel'", TextView.class);
        // paymentMethodText is the value and paymentMethodLabel its caption, each with its own id.
        target.paymentMethodText = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'paymentMethodText'", TextView.class);
        target.redeemedPointsLabel = Utils.findRequiredViewAsType(source, R.id.redeemed_points_label, "field 'redeemedPointsLabel'", TextView.class);
        target.redeemedPoints = Utils.findRequiredViewAsType(source, R.id.redeemed_points, "field 'redeemedPoints'", TextView.class);
        target.subtotalLabel = Utils.findRequiredViewAsType(source, R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
        target.subtotalText = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotalText'", TextView.class);
        target.priceLabel = Utils.findRequiredViewAsType(source, R.id.price_label, "field 'priceLabel'", TextView.class);
        target.itemsQuantityLabel = Utils.findRequiredViewAsType(source, R.id.items_quantity_label, "field 'itemsQuantityLabel'", TextView.class);
        // The order type's value and label come from order_type_value and order_type_label.
        target.type = Utils.findRequiredViewAsType(source, R.id.order_type_value, "field 'type'", TextView.class);
        target.typeLabel = Utils.findRequiredViewAsType(source, R.id.order_type_label, "field 'typeLabel'", TextView.class);
        target.discountText = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discountText'", TextView.class);
        // The tax value and its label are bound here, while the row holding them is vatLayout,
        // bound further down.
        target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
        target.taxLabel = Utils.findRequiredViewAsType(source, R.id.tax_label, "field 'taxLabel'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        // tvPoints comes from tv_points and is separate from the redeemed points value.
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
        target.discountLabel = Utils.findRequiredViewAsType(source, R.id.discount_label, "field 'discountLabel'", TextView.class);
        target.scheduleText = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'scheduleText'", TextView.class);
        // cart is the ConstraintLayout with id cartIconLayout, not an icon view.
        target.cart = Utils.findRequiredViewAsType(source, R.id.cartIconLayout, "field 'cart'", ConstraintLayout.class);
        // The ordered items list is a RecyclerView from rv_menu_items.
        target.menuItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu_items, "field 'menuItemsRecyclerView'", RecyclerView.class);
        // Four LinearLayout rows (discount, redeemed points, VAT, delivery) are bound with
        // camel-case ids.
        target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
        target.redeemedPointsLayout = Utils.findRequiredViewAsType(source, R.id.redeemedPointsLayout, "field 'redeemedPointsLayout'", LinearLayout.class);
        target.vatLayout = Utils.findRequiredViewAsType(source, R.id.vatLayout, "field 'vatLayout'", LinearLayout.class);
        target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.deliveryLayout, "field 'deliveryLayout'", LinearLayout.class);
        // schedLayout is a CardView, while the earn-points and table-number cards are
        // MaterialCardViews.
        target.schedLayout = Utils.findRequiredViewAsType(source, R.id.order_summary_layout_schedule, "field 'schedLayout'", CardView.class);
        target.vEarnPointsCard = Utils.findRequiredViewAsType(source, R.id.v_earn_points_card, "field 'vEarnPointsCard'", MaterialCardView.class);
        target.tableNumberLayout = Utils.findRequiredViewAsType(source, R.id.order_table_name_container, "field 'tableNumberLayout'", MaterialCardView.class);
        // confirm is the last of the forty fields, and unbind clears the same set.
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        OrderSummaryActivity target = this.target;
        // A second unbind throws IllegalStateException, where the nutrition binding returns
        // quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call sees null and throws.
        this.target = null;

        // Every field is set to null so the activity lets go of its views; code reading them after
        // unbinding gets null.
        target.title = null;
        target.back = null;
        target.tableNumber = null;
        target.tableNumberLabel = null;
        target.branch = null;
        target.branchLabel = null;
        target.schedLabel = null;
        target.deliveryText = null;
        target.deliveryLabel = null;
        target.detailsLabel = null;
        target.itemsLabel = null;
        target.paymentLabel = null;
        target.paymentMethodLabel = null;
        target.paymentMethodText = null;
        target.redeemedPointsLabel = null;
        target.redeemedPoints = null;
        target.subtotalLabel = null;
        target.subtotalText = null;
        target.priceLabel = null;
        target.itemsQuantityLabel = null;
        target.type = null;
        target.typeLabel = null;
        target.discountText = null;
        target.tax = null;
        target.taxLabel = null;
        target.total = null;
        target.tvPoints = null;
        target.totalLabel = null;
        target.discountLabel = null;
        target.scheduleText = null;
        target.cart = null;
        target.menuItemsRecyclerView = null;
        target.discountLayout = null;
        target.redeemedPointsLayout = null;
        target.vatLayout = null;
        target.deliveryLayout = null;
        target.schedLayout = null;
        target.vEarnPointsCard = null;
        target.tableNumberLayout = null;
        // confirm is cleared last, matching the order in which the fields were bound.
        target.confirm = null;
    }
}
