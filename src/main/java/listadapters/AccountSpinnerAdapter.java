package listadapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lorenzo.android.R;

import java.util.List;

/**
 * The choices of an account form's spinner (gender).
 */
public final class AccountSpinnerAdapter extends ArrayAdapter<String> {
    public AccountSpinnerAdapter(Context context, List<String> items) {
        super(context, R.layout.item_account_spinner, items);
    }
}
