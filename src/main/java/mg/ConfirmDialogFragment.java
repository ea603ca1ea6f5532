/*
 * Builds the dialog's view from dialog_confirm and sets the message and both button labels through
 * translations. Both buttons are wired to PasswordClickListener instances that differ only in the
 * kind passed along with the fragment.
 */
package mg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixravel.account.views.PasswordClickListener;
import com.lorenzo.android.R;

import translations.TextTranslations;

/**
 * Asks to confirm deleting the account: confirm deletes it, cancel closes the dialog.
 */
public final class ConfirmDialogFragment extends DialogFragment {
    public ConfirmClickHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        // Each label is set through TextTranslations from a key, with an English text given beside
        // it.
        TextTranslations.setTranslation("delete_account_confirmation", "Are you sure you want to delete your account?", (TextView) view.findViewById(R.id.message));
        TextTranslations.setTranslation("delete_caps", "DELETE", (TextView) view.findViewById(R.id.confirm));
        TextTranslations.setTranslation("cancel_caps", "CANCEL", (TextView) view.findViewById(R.id.cancel));
        // Kind 0 goes to the confirm button and kind 1 to cancel; the fragment itself is passed to
        // both.
        view.findViewById(R.id.confirm).setOnClickListener(new PasswordClickListener(this, 0));
        view.findViewById(R.id.cancel).setOnClickListener(new PasswordClickListener(this, 1));
        return view;
    }
}
