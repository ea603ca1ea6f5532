package mainactions;

import com.ixravel.main.MainActivity;

/** What the ratings sheet reports back to: the main screen and the order being rated. */
public final class RatingsCallback {
    public final MainActivity activity;
    public final String orderId;

    public RatingsCallback(MainActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }
}
