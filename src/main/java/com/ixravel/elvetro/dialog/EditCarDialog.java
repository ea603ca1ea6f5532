/*
 * Dialog that edits only a car's plate number and saves it through the customer-car API. The field
 * starts with the car's current plate. SAVE builds a body holding just plate-number, closes this
 * dialog and shows the fragment's loading dialog, then sends the request. The reply is handed to
 * an ElvetroResponseHandler built with the fragment's presenter, the index given at construction
 * and 0.
 */
package com.ixravel.elvetro.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;
import com.lorenzo.android.R;

import app.api.ApiClient;
import app.api2.CustomerCarApi;
import app.dispatch.ApiEnvironment;
import elvetro.ElvetroPresenter;
import elvetro.ElvetroResponseHandler;
import preferences.AppPreferences;
import storage.CustomerSession;

/** Edits a car's plate number; the saved car replaces the row it came from. */
public class EditCarDialog extends DialogFragment {
    public final ElvetroFragment fragment;
    public final CustomerCar car;
    public final int index;

    public EditCarDialog(ElvetroFragment fragment, CustomerCar car, int index) {
        this.fragment = fragment;
        this.car = car;
        this.index = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_edit_car, container, false);
        EditText plateNumber = v.findViewById(R.id.plate_number_text);
        TextView save = v.findViewById(R.id.save);
        ((TextView) v.findViewById(R.id.label)).setText(AppPreferences.getInstance().getTranslation("plate_number", "Plate Number"));
        save.setText(AppPreferences.getInstance().getTranslation("save_caps", "SAVE"));
        plateNumber.setText(car.attributes.plateNumber);
        save.setOnClickListener(view -> {
            JsonObject body = new JsonObject();
            // The text is sent as typed, so an empty field sends an empty plate-number.
            body.addProperty("plate-number", plateNumber.getText().toString());
            dismiss();
            fragment.showLoadingDialog();
            ApiClient client = new ApiClient(5);
            // The request carries the environment headers, the logged-in customer's id and this
            // car's id. fragment.presenter must be an ElvetroPresenter or the cast throws.
            client.handle(((CustomerCarApi) client.service).updateCustomerCar(ApiEnvironment.instance.getHeaders(),
                    CustomerSession.getInstance().getCustomerId(), car.id, body), new ElvetroResponseHandler((ElvetroPresenter) fragment.presenter, index, 0));
        });
        return v;
    }
}
