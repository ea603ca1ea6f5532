/*
 * Copies a spinner selection into a RegisterFragment: the selected position and that country's
 * dial code are written straight into the fragment's fields.
 */
package adapters;

import android.view.View;
import android.widget.AdapterView;

import com.ixravel.auth.views.RegisterFragment;

/**
 * A chosen prefix country; kind 3: the register form takes its dial code.
 */
public final class CountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegisterFragment fragment;
    public final int kind;

    public CountrySelectListener(RegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedCountryIndex = position;
        // Indexes the fragment's allowedCountries list by the spinner position, so that list must
        // be the one the spinner shows, in the same order.
        fragment.dialCode = fragment.allowedCountries.get(position).getDialCode();
    }

    /**
     * When nothing is selected, the last index and dial code stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
