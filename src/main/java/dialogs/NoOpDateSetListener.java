package dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * A date picker whose choice its own button reads, not this listener.
 */
public final class NoOpDateSetListener implements DatePickerDialog.OnDateSetListener {
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    }
}
