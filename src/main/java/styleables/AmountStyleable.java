package styleables;

import com.lorenzo.android.R;

/** The attributes an AmountTextView takes in layouts. */
public final class AmountStyleable {
    public static final int[] attrs = R.styleable.AmountTextView;

    private AmountStyleable() {
    }
}
