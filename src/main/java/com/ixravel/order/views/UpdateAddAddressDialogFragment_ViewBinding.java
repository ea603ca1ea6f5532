/*
 * Connects the fragment's annotated view fields to the views of its inflated layout, and later
 * clears them. ButterKnife.bind constructs this class with the fragment and its root view, and
 * each field is looked up by id under that root and cast to the field's type. unbind nulls every
 * field and the stored target, so the fragment stops referencing the old views and a second unbind
 * is rejected.
 */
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
import butterknife.internal.Utils;

import com.lorenzo.android.R;

public class UpdateAddAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private UpdateAddAddressDialogFragment target;

    /**
     * Must receive the layout root inflated for this fragment, because every lookup searches below
     * it.
     */
    public UpdateAddAddressDialogFragment_ViewBinding(UpdateAddAddressDialogFragment target, View source) {
        this.target = target;
        // findRequiredView throws an IllegalStateException naming the field when the id is missing
        // from the layout, and castView throws when the view found is not of the expected class. A
        // layout change that drops or retypes a view therefore fails at bind time rather than
        // later.
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.content = Utils.castView(Utils.findRequiredView(source, org.koin.android.R.id.content, "field 'content'"), org.koin.android.R.id.content, "field 'content'", ConstraintLayout.class);
        target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        target.phoneNumberContainer = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_container, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
        target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
        target.title = Utils.castView(Utils.findRequiredView(source, org.koin.android.R.id.title, "field 'title'"), org.koin.android.R.id.title, "field 'title'", TextView.class);
        target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_label, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        target.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
        target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        target.noteLabel = Utils.castView(Utils.findRequiredView(source, R.id.note_label, "field 'noteLabel'"), R.id.note_label, "field 'noteLabel'", TextView.class);
        target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.note = Utils.castView(Utils.findRequiredView(source, R.id.note, "field 'note'"), R.id.note, "field 'note'", EditText.class);
        target.save = Utils.castView(Utils.findRequiredView(source, R.id.save, "field 'save'"), R.id.save, "field 'save'", Button.class);
        target.skip = Utils.castView(Utils.findRequiredView(source, R.id.skip, "field 'skip'"), R.id.skip, "field 'skip'", Button.class);
        target.confirm = Utils.castView(Utils.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", Button.class);
        // The icon and caption fields bound from here on are the ones setupViews and
        // setupTranslations use for the four address labels.
        target.ivHome = Utils.castView(Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome'"), R.id.ivHome, "field 'ivHome'", ImageView.class);
        target.ivWork = Utils.castView(Utils.findRequiredView(source, R.id.ivWork, "field 'ivWork'"), R.id.ivWork, "field 'ivWork'", ImageView.class);
        target.ivFriendsHouse = Utils.castView(Utils.findRequiredView(source, R.id.ivFriendsHouse, "field 'ivFriendsHouse'"), R.id.ivFriendsHouse, "field 'ivFriendsHouse'", ImageView.class);
        target.ivHangout = Utils.castView(Utils.findRequiredView(source, R.id.ivHangout, "field 'ivHangout'"), R.id.ivHangout, "field 'ivHangout'", ImageView.class);
        target.tvHome = Utils.castView(Utils.findRequiredView(source, R.id.tvHome, "field 'tvHome'"), R.id.tvHome, "field 'tvHome'", TextView.class);
        target.tvWork = Utils.castView(Utils.findRequiredView(source, R.id.tvWork, "field 'tvWork'"), R.id.tvWork, "field 'tvWork'", TextView.class);
        target.tvFriendsHouse = Utils.castView(Utils.findRequiredView(source, R.id.tvFriendsHouse, "field 'tvFriendsHouse'"), R.id.tvFriendsHouse, "field 'tvFriendsHouse'", TextView.class);
        target.tvHangout = Utils.castView(Utils.findRequiredView(source, R.id.tvHangout, "field 'tvHangout'"), R.id.tvHangout, "field 'tvHangout'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local first, so the check and the clearing act on the same
        // reference.
        UpdateAddAddressDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind finds null and throws.
        this.target = null;

        // Every field bound in the constructor is reset here. A newly bound field needs a matching
        // line in both places, or the fragment keeps a reference to the old view.
        target.container = null;
        target.content = null;
        target.card = null;
        target.phoneNumberContainer = null;
        target.close = null;
        target.title = null;
        target.phoneNumberLabel = null;
        target.phoneNumberPrefix = null;
        target.phoneNumberError = null;
        target.noteLabel = null;
        target.phoneNumber = null;
        target.note = null;
        target.save = null;
        target.skip = null;
        target.confirm = null;
        target.ivHome = null;
        target.ivWork = null;
        target.ivFriendsHouse = null;
        target.ivHangout = null;
        target.tvHome = null;
        target.tvWork = null;
        target.tvFriendsHouse = null;
        target.tvHangout = null;
    }
}
