/*
 * Asks the user to confirm deleting a car, with a translated title, message and two buttons wired
 * to DeleteCarClickListener. Every exit path shown (delete, the cancel button, a back-press cancel
 * and any dismissal) closes the colorListDialog of the fragment held by the DeleteCarRequest in
 * presenter. That field must therefore be set before the dialog is shown.
 */
package car.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorenzo.android.R;

import elvetro.DeleteCarRequest;

import preferences.AppPreferences;

import translations.TextTranslations;

public class DeleteCarDialog extends DialogFragment {

    /**
     * Supplies the fragment, car and kind that the buttons and callbacks read; if it is null,
     * those callbacks throw.
     */
    public DeleteCarRequest presenter;


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A back-press or outside-touch cancel closes colorListDialog directly.
        this.presenter.fragment.colorListDialog.dismiss();
    }



    @Override
    public final View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // getDialog() is dereferenced, so the fragment must be shown as a dialog, and the title
        // feature is requested before the content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_delete_car, container, false);

        TextView delete = (TextView) v.findViewById(R.id.delete);
        TextView cancel = (TextView) v.findViewById(R.id.cancel);

        TextView desc = (TextView) v.findViewById(R.id.label_desc);
        // The title is found with an id from org.koin.android.R, so dialog_delete_car must contain
        // a view with that id or label is null.
        TextView label = (TextView) v.findViewById(org.koin.android.R.id.title);

        // set texts
        desc.setText(AppPreferences.getInstance()
                .getTranslation("delete_vehicle_message",
                        "Are you sure you want to delete this vehicle? " +
                                "We won’t be able to undo this action."));
        label.setText(AppPreferences.getInstance()
                .getTranslation("delete_this_vehicle",
                        "Delete this vehicle?"));
        // Button texts are upper-cased after translation, so a translated "löschen" shows as
        // "LÖSCHEN".
        delete.setText(AppPreferences.getInstance()
                .getTranslation("delete", "DELETE").toUpperCase());
        cancel.setText(AppPreferences.getInstance()
                .getTranslation("cancel", "CANCEL").toUpperCase());
        // Kind 0 makes the delete button send the request; kind 1 makes cancel only close
        // colorListDialog.
        delete.setOnClickListener(new DeleteCarClickListener(this, 0));
        cancel.setOnClickListener(new DeleteCarClickListener(this, 1));
        return v;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, after the base class has handled it.
        this.presenter.fragment.colorListDialog.dismiss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // full width, height wraps content
            TextTranslations.setWindowLayout(dialog,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pans rather than resizes when the soft keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // tv is never resolved, so its data stays 0
            TypedValue tv = new TypedValue();
            // The flag lets setStatusBarColor apply, and 0 is a fully transparent color.
            TextTranslations.addWindowFlags(dialog,WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(tv.data);
        }
    }

}
