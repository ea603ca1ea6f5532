package com.ixravel.addresses.views;

import android.os.Bundle;
import android.widget.EditText;

import com.ixravel.order.views.UpdateAddAddressDialogFragment;
import com.lorenzo.android.R;

import account.AccountPresenter;

import dialogs.DialogConfirmListener;

/** The driver note / phone dialog of the add-address flow: what it takes goes to the listener with the picked label. */
public class AddAddressDialogFragment extends UpdateAddAddressDialogFragment implements AccountPresenter {
    public DialogConfirmListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = this;
    }

    @Override
    public void updateAccount(String mobile, String email, String name, boolean mobileOnly, boolean isEditingAddress) {
        EditText note = requireView().findViewById(R.id.note);
        listener.onConfirm(getDialog(), mobile, pendingLabel, note.getText().toString());
    }
}
