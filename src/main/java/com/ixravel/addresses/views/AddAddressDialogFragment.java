package com.ixravel.addresses.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.ixravel.solosdk.api.models.objects.Address;
import com.lorenzo.android.R;

import dialogs.DialogConfirmListener;

import preferences.AppPreferences;

/** Asks for an address's phone, label and instructions; an address given fills them in. */
public class AddAddressDialogFragment extends DialogFragment {
    public DialogConfirmListener listener;
    public Address address;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_address, container, false);
        EditText mobile = view.findViewById(R.id.address_mobile);
        EditText label = view.findViewById(R.id.address_label);
        EditText instructions = view.findViewById(R.id.address_instructions);
        mobile.setHint(AppPreferences.getInstance().getTranslation("mobile_number", "Mobile number"));
        label.setHint(AppPreferences.getInstance().getTranslation("address_label", "Label (home, work)"));
        instructions.setHint(AppPreferences.getInstance().getTranslation("delivery_instructions", "Delivery instructions"));
        Button save = view.findViewById(R.id.address_save);
        save.setText(AppPreferences.getInstance().getTranslation("save_address", "Save address"));
        save.setOnClickListener(v -> listener.onConfirm(getDialog(), mobile.getText().toString(),
                label.getText().toString(), instructions.getText().toString()));
        return view;
    }
}
