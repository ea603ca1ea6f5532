package activityresult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** The result of a started payment screen (an androidx ActivityResult). */
public interface ResultListener extends ActivityResultCallback<ActivityResult> {
    void handleMoyasarResult(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        handleMoyasarResult(result);
    }
}
