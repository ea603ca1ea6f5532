package listeners;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/** Location settings that fall short: the user is asked to change them, the answer coming back under requestCode. */
public final class LocationSettingsFailureListener implements OnFailureListener {
    public final Activity activity;
    public final int requestCode;

    public LocationSettingsFailureListener(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(Exception exception) {
        if (exception instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exception).startResolutionForResult(activity, requestCode);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
