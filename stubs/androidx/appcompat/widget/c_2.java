// Stand-in for an R8-merged click lambda named by the tree (kind, two captured values); kind 0: a bookmarked
// address's delete button (b the address, c its LocationViewHolder) asks before deleting; kind 10: the checkout's
// VAT number opens the VAT certificate (b the activity, c its URL); kind 7 (built kind last): the order type
// screen's submit button (b the activity, c the OrderTypeFragment) confirms the shown branch.
package androidx.appcompat.widget;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.account.callbacks.AddressDeleteDialogListener;

import com.ixravel.account.LocationViewHolder;

import preferences.AppPreferences;

public final class c_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public c_2(Object b, Object c, int a) {
        this(a, b, c);
    }

    @Override
    public void onClick(View v) {
        if (a == 0) {
            AppPreferences p = AppPreferences.getInstance();
            new AlertDialog.Builder(((LocationViewHolder) c).itemView.getContext())
                    .setMessage(p.getTranslation("delete_address_confirmation", "Delete this address?"))
                    .setPositiveButton(p.getTranslation("yes_caps", "YES"), new AddressDeleteDialogListener(this, 0))
                    .setNegativeButton(p.getTranslation("no_caps", "NO"), new AddressDeleteDialogListener(this, 1))
                    .show();
        }
        if (a == 11) {
            com.ixravel.subscription.branch.PickupBranchActivity picker = (com.ixravel.subscription.branch.PickupBranchActivity) b;
            picker.selectStore(picker.presenter.indexOfStore(((com.ixravel.solosdk.api.models.objects.Store) c).getId()), true);
        }
        if (a == 7) {
            ((com.ixravel.order.views.OrderTypeFragment) c).confirmStore();
        }
        if (a == 10) {
            ((android.content.Context) b).startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse((String) c)));
        }
    }
}
