/*
 * Handles the buttons of the address delete dialog. On confirmation it dismisses the dialog and
 * shows a loading dialog. It then searches the labeled list first and the unlabeled list second
 * for the selected address by id, remembering which list matched and at what index. That list and
 * index go to a ListPageCallback for the server delete request. If no list holds the address, the
 * view shows a translated error and no request is sent.
 */
package app.account.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.widget.c_2;

import com.ixravel.account.AccountState;
import com.ixravel.account.LocationViewHolder;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import app.dispatch.ApiEnvironment;

import java.util.Iterator;

import app.api.ApiClient;

import app.api2.CustomerApi;

import preferences.AppPreferences;
import storage.CustomerSession;

public final class AddressDeleteDialogListener implements DialogInterface.OnClickListener {
    // 0: confirm deletion of the selected address, otherwise just close the dialog
    public final int mode;
    /**
     * Its c field is cast to the row's LocationViewHolder and its b field to the selected Address.
     */
    public final c_2 holder;

    public AddressDeleteDialogListener(c_2 layoutAddressBinding, int i) {
        this.mode = i;
        this.holder = layoutAddressBinding;
    }

    @Override
    public final void onClick(
            DialogInterface dialogInterface,
            int i) {
        switch (mode) {
            case 0: {
                dialogInterface.dismiss();
                c_2 request = this.holder;
                ((BaseActivity) ((LocationViewHolder) request.c).itemView.getContext()).showLoadingDialog();
                AccountCallback callback = ((LocationViewHolder) request.c).listener;
                Address selected = (Address) request.b;
                // The row's listener is cast to AccountState, whose split address lists the search
                // below walks.
                AccountState accountState = (AccountState) callback;

                // Look the address up among labeled addresses first, then among unlabeled ones
                Address address = null;
                int index = -1;
                boolean labeled = false;
                Iterator iterator = accountState.labeledAddresses.iterator();
                while (iterator.hasNext()) {
                    Address candidate = (Address) iterator.next();
                    // Ids are compared ignoring case. A match on the second labeled entry, for
                    // example, gives labeled true and index 1.
                    if (candidate.getId().equalsIgnoreCase(selected.getId())) {
                        index = accountState.labeledAddresses.indexOf(candidate);
                        address = candidate;
                        labeled = true;
                        break;
                    }
                }
                if (address == null) {
                    Iterator unlabeledIterator = accountState.unlabeledAddresses.iterator();
                    while (unlabeledIterator.hasNext()) {
                        Address candidate = (Address) unlabeledIterator.next();
                        if (candidate.getId().equalsIgnoreCase(selected.getId())) {
                            index = accountState.unlabeledAddresses.indexOf(candidate);
                            address = candidate;
                            break;
                        }
                    }
                }

                if (address != null) {
                    ApiClient apiClient = ApiClient.createProductApi();
                    // The customer id is read straight from the session, so a customer must be
                    // loaded before deleting.
                    String s = CustomerSession.getInstance().getCustomer().getId();
                    String id = address.getId();
                    // The labeled flag and index tell the delete callback which split list to
                    // remove from once the server confirms; nothing is removed locally before
                    // that.
                    ListPageCallback deleteCallback = new ListPageCallback(accountState, labeled, index);
                    apiClient.handle(
                            ((CustomerApi) apiClient.service).deleteCustomerAddress(ApiEnvironment.instance.getHeaders(), s, id),
                            deleteCallback);
                } else {
                    // An address found in neither list produces a message and no request.
                    String s = AppPreferences.getInstance().getTranslation("deleting_address_error");
                    accountState.view.showMessage(s);
                }
                return;
            }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
