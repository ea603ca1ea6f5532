// Stand-in for an obfuscated merged click-listener class (material's datepicker package name, cases of several
// screens on a kind); only the kinds this tree builds: 21 closes the nutrition facts dialog,
// 5 is the change-password screen's back button,
// 11 takes a typed car maker, 20 opens a subscription plan's nutrition facts, 18 is the driver note dialog's skip.
package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class m_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 21) {
            ((DialogFragment) target).dismiss();
        } else if (kind == 5) {
            ((android.app.Activity) target).onBackPressed();
        } else if (kind == 11) {
            // The car maker picker's manual entry: the typed maker name is taken as the maker.
            car.dialogs.CarMakerDialog dialog = (car.dialogs.CarMakerDialog) target;
            com.ixravel.solosdk.api.models.objects.elvetro.CarMaker maker = new com.ixravel.solosdk.api.models.objects.elvetro.CarMaker();
            maker.attributes.name = dialog.searchText.getText().toString();
            dialog.listener.onCarMakerSelected(maker, "manual");
        } else if (kind == 18) {
            // Skip: the dialog is submitted without a note.
            com.ixravel.order.views.UpdateAddAddressDialogFragment dialog = (com.ixravel.order.views.UpdateAddAddressDialogFragment) target;
            ((android.widget.EditText) dialog.requireView().findViewById(com.lorenzo.android.R.id.note)).setText("");
            com.ixravel.order.views.UpdateAddAddressDialogFragment.submitPhoneNumber(dialog);
        } else if (kind == 20) {
            // A subscription plan row's average calories: the nutrition facts dialog.
            new com.ixravel.subscription.subhome.views.NutritionFactsDialogFragment().show(((androidx.fragment.app.FragmentActivity)
                    ((com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder) target).context).getSupportFragmentManager(), "nutrition_facts");
        }
    }
}
