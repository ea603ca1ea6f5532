/*
 * Handles the order-placed screen's buttons by kind. Kind 0 goes back; any other kind opens the
 * main screen with the order's status request and finishes checkout.
 */
package checkout;

import android.content.Intent;
import android.view.View;

import com.ixravel.checkout.CheckoutActivity;
import com.ixravel.main.MainActivity;

/** The order-placed screen's buttons; kind 0: back; kind 1: view the order's status (from the home screen). */
public final class CheckoutClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;
    public final int kind;

    public CheckoutClickListener(CheckoutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            // The activity's "order" string extra is passed on as "order_status"; if it is absent,
            // null is passed on.
            intent.putExtra("order_status", activity.getIntent().getStringExtra("order"));
            activity.startActivity(intent);
            // Finishes checkout so back from the main screen does not return to it.
            activity.finish();
        }
    }
}
