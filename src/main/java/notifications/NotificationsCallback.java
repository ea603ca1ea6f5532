/*
 * Turns replies to notification-list requests into view calls, always posted to the main looper so
 * that they run on the UI thread.
 */
package notifications;

import android.os.Handler;
import android.os.Looper;

import api.ResponseCallback;

/** Replies to the notification list's requests; kind 1, deleting: the list reloads from its first page. */
public final class NotificationsCallback implements ResponseCallback {
    private final NotificationsPresenterImpl presenter;
    private final int kind;
    private final Handler main = new Handler(Looper.getMainLooper());

    public NotificationsCallback(NotificationsPresenterImpl presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object obj) {
        main.post(() -> {
            // A success with any other kind makes no view call. Kind 1 resets the page counter to
            // 0 before telling the view, so the next load starts from the first page.
            if (kind == 1) {
                presenter.loadedPage = 0;
                presenter.view.onNotificationDeleted();
            }
        });
    }

    @Override
    public void onError(Object obj) {
        // Every error, whatever the kind, shows the same translated message.
        main.post(() -> presenter.view.showMessage(preferences.AppPreferences.getInstance().getTranslation("an_error_occurred", "An error occurred")));
    }
}
