/*
 * Completes a payment in two steps. Action 0 only reposts the same task as action 1 on the UI
 * thread. Any other action may schedule a rating-prompt broadcast for the order, then opens the
 * main screen with the payment flag and order id and finishes the payment screen.
 */
package app.payment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.ixravel.main.MainActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.ratings.AppRatingBroadcastReceiver;

import preferences.AppPreferences;

public final class PaymentCompletionTask implements Runnable {
    public final int action;
    public final PaymentActivity activity;

    public PaymentCompletionTask(PaymentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Runs the completion step on the UI thread.
                activity.runOnUiThread(new PaymentCompletionTask(activity, 1));
                break;
            default:
                if (AppPreferences.getInstance().getSettings() != null) {
                    long promptSeconds = AppPreferences.getInstance().getSettings().getPromptRatingSeconds();
                    // Missing settings or a delay of zero or less skip the prompt, but the main
                    // screen still opens.
                    if (promptSeconds > 0L) {
                        // Seconds become milliseconds, so 30 seconds gives 30000 ms.
                        long delayMillis = promptSeconds * 1000L;
                        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                        PendingIntent ratingIntent = PendingIntent.getBroadcast(activity, 0,
                                new Intent(activity, AppRatingBroadcastReceiver.class).putExtra("order_id", activity.orderId), 201326592);
                        AlarmManager alarmManager = (AlarmManager) activity.getSystemService("alarm");
                        if (alarmManager != null) {
                            // Cancelling the matching pending intent first replaces any earlier
                            // prompt rather than adding a second one; extras do not count when
                            // intents are matched.
                            alarmManager.cancel(ratingIntent);
                            // On API 31 and up, the prompt is only scheduled when exact alarms are
                            // allowed; otherwise it is silently skipped.
                            if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                                // Type 0 is RTC_WAKEUP, so the trigger is a wall-clock time and
                                // the alarm may fire while the device is idle.
                                alarmManager.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + delayMillis,
                                        ratingIntent);
                            }
                        }
                    }
                }
                Intent main = new Intent(activity, MainActivity.class);
                main.putExtra("payment", true);
                main.putExtra("order_id", activity.orderId);
                activity.startActivity(main);
                // finish removes the payment screen, so going back from the main screen does not
                // return to it.
                activity.finish();
                break;
        }
    }
}
