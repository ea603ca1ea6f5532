/*
 * Holds the upsell screen's views: the suggestion list, its titles, the total and VAT labels, and
 * the order button. It has no inflate or bind. The public constructor takes already found views
 * from its caller and stores them as they are, and getRoot returns the ConstraintLayout.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_upsell, in the form the view-binding generator gives it. */
public final class UpsellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton placeOrder;
    @NonNull
    public final AppCompatTextView totalLabel;
    @NonNull
    public final AppCompatTextView totalPrice;
    @NonNull
    public final AppCompatTextView totalVatLabel;
    @NonNull
    public final RecyclerView upsellList;
    @NonNull
    public final AppCompatTextView upsellSubTitle;
    @NonNull
    public final AppCompatTextView upsellTitle;

    /**
     * Nothing here looks views up or checks them. The caller must pass the layout's own views, and
     * non-null only as far as the annotations ask.
     */
    public UpsellBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton placeOrder, @NonNull AppCompatTextView totalLabel,
                         @NonNull AppCompatTextView totalPrice, @NonNull AppCompatTextView totalVatLabel, @NonNull RecyclerView upsellList,
                         @NonNull AppCompatTextView upsellSubTitle, @NonNull AppCompatTextView upsellTitle) {
        this.rootView = rootView;
        this.placeOrder = placeOrder;
        this.totalLabel = totalLabel;
        this.totalPrice = totalPrice;
        this.totalVatLabel = totalVatLabel;
        this.upsellList = upsellList;
        this.upsellSubTitle = upsellSubTitle;
        this.upsellTitle = upsellTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
