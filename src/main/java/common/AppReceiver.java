package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The sign-in screens' broadcast receiver; a screen that registered one unregisters it when it goes.
 * No broadcast is handled by this build's screens.
 */
public class AppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
