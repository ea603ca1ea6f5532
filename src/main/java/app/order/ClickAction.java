package app.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixravel.main.MainActivity;

/** Clicks of the order screens; kind 2 is the order-complete screen's "order again": back to the menu. */
public final class ClickAction implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ClickAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
        }
    }
}
