package bh;

import android.view.View;

import com.ixravel.cart.views.CartDialogFragment;

import ordertype.OrderTypePresenterImpl;
import yg.CartPresenter;

/** The buttons of the unavailable items dialog: 0 no (keep the cart), 1 yes (remove the listed items: the cart screen's or the order type screen's). */
public final class DisabledItemsClickListener implements View.OnClickListener {
    private final CartDialogFragment dialog;
    private final int kind;

    public DisabledItemsClickListener(CartDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 && dialog.cartState instanceof CartPresenter) {
            ((CartPresenter) dialog.cartState).removeUnavailableItems();
        } else if (kind == 1 && dialog.cartState instanceof OrderTypePresenterImpl) {
            ((OrderTypePresenterImpl) dialog.cartState).removeUnavailableItems();
        }
        dialog.dismiss();
    }
}
