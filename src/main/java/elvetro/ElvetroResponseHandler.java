/*
 * Handles API replies for the car list screen, and kind chooses the action. Kind 0 replaces the
 * car at index with the parsed data object. Any other kind removes the car at index, clears the
 * selection if it pointed there, and updates the empty view. Both kinds report errors the same
 * way, by logging and showing a message built from the translated generic text and the response.
 * The index is the list position captured when the handler was built, and it is used unchanged
 * when the reply arrives.
 */
package elvetro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.ResponseCallback;

import preferences.AppPreferences;
import json.JsonMapper;
import logging.Logger;
import databinding.FragmentCurbsideBinding;

import com.ixravel.base.BaseActivity;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.elvetro.adapter.CarsAdapter;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ElvetroResponseHandler implements ResponseCallback {
    /**
     * 0 for an update reply, any other value for a removal reply.
     */
    public final int kind;
    public final ElvetroPresenter presenter;
    /**
     * Position in the fragment's cars list that the reply applies to.
     */
    public final int index;

    @Override
    public final void onError(Object response) {
        int i = this.kind;
        ElvetroPresenter presenterInstance = this.presenter;

        // Both branches log the response and show the same computed message.
        switch (i) {
            case 0:
                Logger.logError(response);
                ElvetroView view = presenterInstance.view;
                String defaultError = AppPreferences.getInstance().getTranslation("an_error_occurred");
                String errorMessage = com.bumptech.glide.f_2.b0(defaultError, response, null);
                ((ElvetroFragment) view).showError(errorMessage);
                break;
            default:
                Logger.logError(response);
                ElvetroView view2 = presenterInstance.view;
                String defaultError2 = AppPreferences.getInstance().getTranslation("an_error_occurred");
                String errorMessage2 = com.bumptech.glide.f_2.b0(defaultError2, response, null);
                ((ElvetroFragment) view2).showError(errorMessage2);
                break;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        int i = this.kind;
        int rowIndex = this.index;
        ElvetroPresenter presenterInstance = this.presenter;

        switch (i) {
            case 0: {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    String carJsonData = "";
                    // A null or missing data field leaves the string empty. Gson parses empty
                    // input to null, so a null car is then placed at the row.
                    if (!json.isNull("data")) {
                        carJsonData = json.optString("data");
                    }

                    CustomerCar updatedCar = JsonMapper.getGson().fromJson(carJsonData, CustomerCar.class);
                    ((ElvetroFragment) presenterInstance.view).replaceCarAt(updatedCar, rowIndex);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ElvetroView view = presenterInstance.view;
                    String genericError = AppPreferences.getInstance().getTranslation("an_error_occurred");
                    ((ElvetroFragment) view).showError(genericError);
                }
                break;
            }
            default: {
                ElvetroFragment fragmentView = (ElvetroFragment) presenterInstance.view;
                // Dialogs are dismissed only while the fragment is attached to an activity.
                BaseActivity activity = (BaseActivity) fragmentView.getActivity();
                if (activity != null) {
                    activity.dismissDialogs();
                }

                CarsAdapter adapterRef = fragmentView.carsAdapter;
                kotlin.jvm.internal.Intrinsics.checkNotNull(adapterRef);

                String selectedCarId = adapterRef.selectedCarId;
                ArrayList<CustomerCar> carsList = fragmentView.cars;

                // If the removed car was the selected one, the selection is cleared and confirm is
                // disabled, so nothing stale can be confirmed.
                if (kotlin.jvm.internal.Intrinsics.areEqual(selectedCarId, carsList.get(rowIndex).id)) {
                    CarsAdapter selectionAdapter = fragmentView.carsAdapter;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(selectionAdapter);

                    selectionAdapter.selectedCarId = "";
                    FragmentCurbsideBinding bindingRef = fragmentView.binding;
                    if (bindingRef == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // Never reached, because the call above always throws.
                        throw null;
                    }
                    bindingRef.confirm.setEnabled(false);
                }

                // Removed only after the selection check, which reads this row's id; removing
                // first would compare against the wrong car.
                carsList.remove(rowIndex);

                // When the last car is gone, marks none available, toggles edit mode and shows the
                // empty view; otherwise the empty view is hidden.
                if (carsList.isEmpty()) {
                    fragmentView.updateCarsAvailable(false);
                    fragmentView.toggleEditMode();

                    FragmentCurbsideBinding bindingRef = fragmentView.binding;
                    if (bindingRef == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bindingRef.empty.setVisibility(View.VISIBLE);
                } else {
                    FragmentCurbsideBinding bindingRef = fragmentView.binding;
                    if (bindingRef == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bindingRef.empty.setVisibility(View.GONE);
                }

                RecyclerView.Adapter adapter = fragmentView.carsAdapter;
                kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
                // Full refresh, because the removal shifts every later row.
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public ElvetroResponseHandler(ElvetroPresenter presenter, int index, int type) {
        this.kind = type;
        this.presenter = presenter;
        this.index = index;
    }
}
