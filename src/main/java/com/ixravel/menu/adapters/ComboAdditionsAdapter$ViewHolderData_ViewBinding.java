package com.ixravel.menu.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

/**
 * Binding for ComboAdditionsAdapter$ViewHolderData; the only view looked up is R.id.container, as
 * a ConstraintLayout.
 */
public class ComboAdditionsAdapter$ViewHolderData_ViewBinding implements Unbinder {

    public ComboAdditionsAdapter$ViewHolderData_ViewBinding(ComboAdditionsAdapter$ViewHolderData target, View source) {

        ConstraintLayout container = u2.c_2.a(u2.c_2.b(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);

        throw null;
    }
}
