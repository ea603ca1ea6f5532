package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorenzo.android.R;

public class UpdateAddAddressDialogFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup passes the field name as its description string. The id and the class must agree
     * with the layout and with the field's declared type.
     */
    public UpdateAddAddressDialogFragment_ViewBinding(UpdateAddAddressDialogFragment target, View source) {
        target.container = u2.c_2.a(u2.c_2.b(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // The content and title ids come from org.koin.android.R, not from the app's R. The
        // layout's views must carry exactly those ids.
        target.content = u2.c_2.a(u2.c_2.b(org.koin.android.R.id.content, source, "field 'content'"), org.koin.android.R.id.content, "field 'content'", ConstraintLayout.class);
        target.card = u2.c_2.a(u2.c_2.b(R.id.card, source, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        target.phoneNumberContainer = u2.c_2.a(u2.c_2.b(R.id.phone_number_container, source, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
        target.close = u2.c_2.a(u2.c_2.b(R.id.close, source, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
        target.title = u2.c_2.a(u2.c_2.b(org.koin.android.R.id.title, source, "field 'title'"), org.koin.android.R.id.title, "field 'title'", TextView.class);
        target.phoneNumberLabel = u2.c_2.a(u2.c_2.b(R.id.phone_number_label, source, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        target.phoneNumberPrefix = u2.c_2.a(u2.c_2.b(R.id.phone_number_prefix, source, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
        target.phoneNumberError = u2.c_2.a(u2.c_2.b(R.id.phone_number_error, source, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        target.noteLabel = u2.c_2.a(u2.c_2.b(R.id.note_label, source, "field 'noteLabel'"), R.id.note_label, "field 'noteLabel'", TextView.class);
        target.phoneNumber = u2.c_2.a(u2.c_2.b(R.id.phone_number, source, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.note = u2.c_2.a(u2.c_2.b(R.id.note, source, "field 'note'"), R.id.note, "field 'note'", EditText.class);
        target.save = u2.c_2.a(u2.c_2.b(R.id.save, source, "field 'save'"), R.id.save, "field 'save'", Button.class);
        target.skip = u2.c_2.a(u2.c_2.b(R.id.skip, source, "field 'skip'"), R.id.skip, "field 'skip'", Button.class);
        target.confirm = u2.c_2.a(u2.c_2.b(R.id.confirm, source, "field 'confirm'"), R.id.confirm, "field 'confirm'", Button.class);
        target.ivHome = u2.c_2.a(u2.c_2.b(R.id.ivHome, source, "field 'ivHome'"), R.id.ivHome, "field 'ivHome'", ImageView.class);
        target.ivWork = u2.c_2.a(u2.c_2.b(R.id.ivWork, source, "field 'ivWork'"), R.id.ivWork, "field 'ivWork'", ImageView.class);
        target.ivFriendsHouse = u2.c_2.a(u2.c_2.b(R.id.ivFriendsHouse, source, "field 'ivFriendsHouse'"), R.id.ivFriendsHouse, "field 'ivFriendsHouse'", ImageView.class);
        target.ivHangout = u2.c_2.a(u2.c_2.b(R.id.ivHangout, source, "field 'ivHangout'"), R.id.ivHangout, "field 'ivHangout'", ImageView.class);
        target.tvHome = u2.c_2.a(u2.c_2.b(R.id.tvHome, source, "field 'tvHome'"), R.id.tvHome, "field 'tvHome'", TextView.class);
        target.tvWork = u2.c_2.a(u2.c_2.b(R.id.tvWork, source, "field 'tvWork'"), R.id.tvWork, "field 'tvWork'", TextView.class);
        target.tvFriendsHouse = u2.c_2.a(u2.c_2.b(R.id.tvFriendsHouse, source, "field 'tvFriendsHouse'"), R.id.tvFriendsHouse, "field 'tvFriendsHouse'", TextView.class);
        target.tvHangout = u2.c_2.a(u2.c_2.b(R.id.tvHangout, source, "field 'tvHangout'"), R.id.tvHangout, "field 'tvHangout'", TextView.class);
    }

    @Override
    public void unbind() {
        // the bound fields are left as they are
    }

    @Override
    public void unbind() {
    }
}
