/*
 * Shows a yes/no alert asking whether to save a newly entered card. Each button passes true or
 * false to the callback, and the alert's default button handling closes it.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.function.Consumer;

import preferences.AppPreferences;

/** Asks whether to keep a newly entered card for later orders; the answer goes to the callback. */
public class ButtonClickListener extends DialogFragment {
    /**
     * Read only when a button is pressed, so it must be set by then. Yes passes true, no passes
     * false.
     */
    public Consumer<Boolean> callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppPreferences p = AppPreferences.getInstance();
        return new AlertDialog.Builder(requireContext())
                .setMessage(p.getTranslation("save_card_question", "Save this card for later orders?"))
                .setPositiveButton(p.getTranslation("yes_caps", "YES"), (d, w) -> callback.accept(true))
                .setNegativeButton(p.getTranslation("no_caps", "NO"), (d, w) -> callback.accept(false))
                .create();
    }
}
