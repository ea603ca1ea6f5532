/*
 * Adapts allowed countries to a spinner using the platform's simple spinner layouts. In both the
 * closed view and the drop-down it replaces each cell's text with the country's dial code.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import java.util.List;

/**
 * The allowed countries of the phone number's prefix spinner, shown by their dial codes.
 */
public final class CountryAdapter extends ArrayAdapter<AllowedCountries> {
    public CountryAdapter(Context context, List<AllowedCountries> countries) {
        // Both platform layouts are a single TextView, which is why getView and getDropDownView
        // can cast the view they get back.
        super(context, android.R.layout.simple_spinner_item, countries);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Overwrites the text that ArrayAdapter set from the item's toString, so the cell shows
        // the dial code instead.
        view.setText(getItem(position).getDialCode());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getDialCode());
        return view;
    }
}
