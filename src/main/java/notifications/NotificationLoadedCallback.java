package notifications;

import org.json.JSONObject;

import api.ResponseCallback;

/** Hands the reply of a notification request to its presenter (kind 0: one notification loaded). */
public final class NotificationLoadedCallback implements ResponseCallback {
    public final NotificationPresenterImpl presenter;
    public final int kind;

    public NotificationLoadedCallback(NotificationPresenterImpl presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object response) {
        presenter.onNotificationLoaded((JSONObject) response);
    }

    @Override
    public void onError(Object error) {
        presenter.onError(error);
    }
}
