/*
 * Handles the two buttons of DeleteCarDialog, chosen by kind. Kind 0 closes the fragment's
 * colorListDialog, shows the activity's loading dialog and sends a delete request for the
 * presenter's car. Any other kind only closes colorListDialog.
 */
package car.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;

import app.api.ApiClient;
import app.api2.CustomerCarApi;
import app.dispatch.ApiEnvironment;
import storage.CustomerSession;

import elvetro.ElvetroPresenter;
import elvetro.ElvetroResponseHandler;

public final class DeleteCarClickListener implements View.OnClickListener {



    /**
     * 0 for the delete button and any other value for cancel, as assigned in
     * DeleteCarDialog.onCreateView.
     */
    public final int kind;
    public final DeleteCarDialog dialog;

    public DeleteCarClickListener(DeleteCarDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                this.dialog.presenter.fragment.colorListDialog.dismiss();
                FragmentActivity activity = this.dialog.presenter.fragment.getActivity();
                // The loading dialog is skipped when the fragment is detached; when it is
                // attached, the activity must be a BaseActivity or the cast throws.
                if (activity != null) {
                    ((BaseActivity) activity).showLoadingDialog();
                }
                ElvetroPresenter elvetroPresenter = (ElvetroPresenter) this.dialog.presenter.fragment.presenter;
                // The car id comes from the presenter and the customer id from the current
                // session, so both must be available when the button is clicked.
                String carId = this.dialog.presenter.car.id;
                ApiClient apiClient = new ApiClient(5);
                String customerId = CustomerSession.getInstance().getCustomerId();
                ElvetroResponseHandler handler = new ElvetroResponseHandler(elvetroPresenter, this.dialog.presenter.kind, 1);
                // This call is asynchronous, and its outcome goes to ElvetroResponseHandler
                // rather than back here.
                apiClient.handle(((CustomerCarApi) apiClient.service).deleteCustomerCar(ApiEnvironment.instance.getHeaders(), customerId, carId), handler);
                return;
            default:

                // Cancel sends nothing and only closes colorListDialog.
                this.dialog.presenter.fragment.colorListDialog.dismiss();
                return;
        }
    }

}
