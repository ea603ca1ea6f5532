/*
 * Binds the edit-profile screen's views to EditProfileActivity fields in the ButterKnife style,
 * searching the given source view for each layout id. Every lookup uses findRequiredView, which
 * throws IllegalStateException with the quoted field description when the id is not found. It also
 * uses castView, which throws IllegalStateException when the found view is not the stated class.
 * The assignments run eagerly in one pass inside the constructor, so the first failure stops the
 * pass and leaves the later fields unset.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import org.koin.android.R;

/**
 * Implements Unbinder so it can be held as the binding handle; all of its work happens at
 * construction.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
    /**
     * target is the activity whose fields are written, and source is the root view whose subtree
     * each lookup searches.
     */
    public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
        // The title id is read from the org.koin.android R class, while every later id comes from
        // the app's own R class.
        target.title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.back = (MaterialButton) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.back, "field 'back'"), com.lorenzo.android.R.id.back, "field 'back'", MaterialButton.class);
        target.cart = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.cart, "field 'cart'"), com.lorenzo.android.R.id.cart, "field 'cart'", ConstraintLayout.class);
        // These are labels for the personal-detail inputs. Each description string only feeds the
        // error message, so renaming a field means updating its string too if the errors are to
        // stay accurate.
        target.firstNameLabel = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.first_name_label, "field 'firstNameLabel'"), com.lorenzo.android.R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
        target.lastNameLabel = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.last_name_label, "field 'lastNameLabel'"), com.lorenzo.android.R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
        target.dateOfBirthLabel = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.date_of_birth_label, "field 'dateOfBirthLabel'"), com.lorenzo.android.R.id.date_of_birth_label, "field 'dateOfBirthLabel'", TextView.class);
        // dateOfBirth is a TextView, not an EditText; DialogClickListener writes the picked date
        // and its colour into it, and SaveProfileClickListener reads it back.
        target.dateOfBirth = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.date_of_birth, "field 'dateOfBirth'"), com.lorenzo.android.R.id.date_of_birth, "field 'dateOfBirth'", TextView.class);
        target.genderLabel = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.gender_label, "field 'genderLabel'"), com.lorenzo.android.R.id.gender_label, "field 'genderLabel'", TextView.class);
        // emailAddressLabel, email and emailContainer are bound to the username_label, username
        // and username_container ids, so field names and id names differ here and must be changed
        // together.
        target.emailAddressLabel = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.username_label, "field 'emailAddressLabel'"), com.lorenzo.android.R.id.username_label, "field 'emailAddressLabel'", TextView.class);
        target.phoneNumberLabel = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.phone_number_label, "field 'phoneNumberLabel'"), com.lorenzo.android.R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        // Six error TextViews follow, one each for first name, last name, phone, email, new
        // password and confirm password.
        target.firstNameError = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.first_name_error, "field 'firstNameError'"), com.lorenzo.android.R.id.first_name_error, "field 'firstNameError'", TextView.class);
        target.lastNameError = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.last_name_error, "field 'lastNameError'"), com.lorenzo.android.R.id.last_name_error, "field 'lastNameError'", TextView.class);
        target.phoneNumberError = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.phone_number_error, "field 'phoneNumberError'"), com.lorenzo.android.R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        target.emailError = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.email_error, "field 'emailError'"), com.lorenzo.android.R.id.email_error, "field 'emailError'", TextView.class);
        target.newPasswordError = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.new_password_error, "field 'newPasswordError'"), com.lorenzo.android.R.id.new_password_error, "field 'newPasswordError'", TextView.class);
        target.confirmPasswordError = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.confirm_password_error, "field 'confirmPasswordError'"), com.lorenzo.android.R.id.confirm_password_error, "field 'confirmPasswordError'", TextView.class);
        // These are the EditText inputs. SaveProfileClickListener reads and trims firstName,
        // lastName, phoneNumber and newPassword, and PhoneNumberFormatWatcher rewrites phoneNumber
        // as it is typed.
        target.firstName = (EditText) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.first_name, "field 'firstName'"), com.lorenzo.android.R.id.first_name, "field 'firstName'", EditText.class);
        target.lastName = (EditText) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.last_name, "field 'lastName'"), com.lorenzo.android.R.id.last_name, "field 'lastName'", EditText.class);
        target.phoneNumber = (EditText) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.phone_number, "field 'phoneNumber'"), com.lorenzo.android.R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.email = (EditText) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.username, "field 'email'"), com.lorenzo.android.R.id.username, "field 'email'", EditText.class);
        target.newPassword = (EditText) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.new_password, "field 'newPassword'"), com.lorenzo.android.R.id.new_password, "field 'newPassword'", EditText.class);
        target.confirmPassword = (EditText) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.confirm_password, "field 'confirmPassword'"), com.lorenzo.android.R.id.confirm_password, "field 'confirmPassword'", EditText.class);
        // These are the containers and the gender Spinner; the spinner's selected item is later
        // cast to String when the profile is saved.
        target.genderContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.gender_container, "field 'genderContainer'"), com.lorenzo.android.R.id.gender_container, "field 'genderContainer'", LinearLayout.class);
        target.passwordContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.password_container, "field 'passwordContainer'"), com.lorenzo.android.R.id.password_container, "field 'passwordContainer'", LinearLayout.class);
        target.genderSpinner = (Spinner) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.gender_spinner, "field 'genderSpinner'"), com.lorenzo.android.R.id.gender_spinner, "field 'genderSpinner'", Spinner.class);
        target.emailContainer = (CardView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.username_container, "field 'emailContainer'"), com.lorenzo.android.R.id.username_container, "field 'emailContainer'", CardView.class);
        // update and delete are checked as MaterialButtons, so changing the widget type in the
        // layout without changing this class makes the cast check throw.
        target.update = (MaterialButton) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.update, "field 'update'"), com.lorenzo.android.R.id.update, "field 'update'", MaterialButton.class);
        target.delete = (MaterialButton) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.delete, "field 'delete'"), com.lorenzo.android.R.id.delete, "field 'delete'", MaterialButton.class);
        // addressLabel and rvAddresses use the bookmarked_addresses ids, so the field names leave
        // out the bookmarked part.
        target.addressLabel = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.bookmarked_addresses_label, "field 'addressLabel'"), com.lorenzo.android.R.id.bookmarked_addresses_label, "field 'addressLabel'", TextView.class);
        target.rvAddresses = (RecyclerView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.rv_bookmarked_addresses, "field 'rvAddresses'"), com.lorenzo.android.R.id.rv_bookmarked_addresses, "field 'rvAddresses'", RecyclerView.class);
        // savedCardsLabel is the label DeleteCardCallback hides when the last card is removed and
        // shows otherwise.
        target.savedCardsLabel = (TextView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.saved_cards_label, "field 'savedCardsLabel'"), com.lorenzo.android.R.id.saved_cards_label, "field 'savedCardsLabel'", TextView.class);
        target.rvSavedCards = (RecyclerView) Utils.castView(Utils.findRequiredView(source, com.lorenzo.android.R.id.rv_saved_cards, "field 'rvSavedCards'"), com.lorenzo.android.R.id.rv_saved_cards, "field 'rvSavedCards'", RecyclerView.class);
    }

    /**
     * unbind does nothing, so the target keeps every view reference assigned above after it is
     * called.
     */
    @Override
    public void unbind() {
    }
}
