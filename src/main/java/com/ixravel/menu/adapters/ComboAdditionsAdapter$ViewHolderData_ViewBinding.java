/*
 * Binds a combo-additions row holder's container field to the ConstraintLayout with id container
 * in its row view.
 */
package com.ixravel.menu.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorenzo.android.R;

public class ComboAdditionsAdapter$ViewHolderData_ViewBinding implements Unbinder {

    public ComboAdditionsAdapter$ViewHolderData_ViewBinding(ComboAdditionsAdapter$ViewHolderData target, View source) {

        // Throws if that view is missing or is not a ConstraintLayout, so the row layout must keep
        // both.
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);

    }

    @Override
    public void unbind() {
    }
}
