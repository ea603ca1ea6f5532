package car.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;

import app.api.ApiClient;
import app.api2.CustomerCarApi;
import app.dispatch.ApiEnvironment;

import elvetro.ElvetroPresenter;
import elvetro.ElvetroPresenterImpl;
import elvetro.ElvetroResponseHandler;

/**
 * Button handler for DeleteCarDialog. Kind 0 sends the delete request; any other kind only closes
 * the dialog.
 */
public final class DeleteCarClickListener implements View.OnClickListener {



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
                // The dialog closes before the request is queued. The result arrives later through
                // the handler.
                this.dialog.presenter.fragment.colorListDialog.dismiss();
                FragmentActivity activity = this.dialog.presenter.fragment.getActivity();
                // getActivity() is null once the fragment is detached. The loading dialog is then
                // skipped, but the delete is still sent.
                if (activity != null) {
                    ((BaseActivity) activity).showLoadingDialog();
                }
                ElvetroPresenter elvetroPresenter = this.dialog.presenter.fragment.presenter;
                String carId = this.dialog.presenter.car.id;
                ElvetroPresenterImpl presenterImpl = (ElvetroPresenterImpl) elvetroPresenter;
                ApiClient apiClient = ApiClient.getInstance();
                String customerId = androidx.compose.ui.input.pointer.a_2.g();
                ElvetroResponseHandler handler = new ElvetroResponseHandler(presenterImpl, this.dialog.presenter.kind, 1);
                // This call is asynchronous, and its outcome goes to ElvetroResponseHandler
                // rather than back here.
                apiClient.enqueue(((CustomerCarApi) apiClient.service).deleteCar(ApiEnvironment.current.getAuthToken(), customerId, carId), handler);
                return;
            default:

                this.dialog.presenter.fragment.colorListDialog.dismiss();
                return;
        }
    }

}
