package listeners;

import android.view.View;

/** A click that is taken and goes no further (kind 5: the redeem-points row keeps taps off what is under it). */
public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
