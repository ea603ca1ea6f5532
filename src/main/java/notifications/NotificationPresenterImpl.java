/*
 * Loads one notification into its view: the reply's data.attributes object is parsed into
 * NotifData with Gson, and an error reply becomes one message string.
 */
package notifications;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;

import org.json.JSONObject;

/** One notification: shows it once loaded (the backend marks it read). */
public class NotificationPresenterImpl implements NotificationPresenter {
    public final NotificationView view;

    public NotificationPresenterImpl(NotificationView view) {
        this.view = view;
        // The cast to Object picks BaseView's setPresenter(Object) over NotificationView's
        // overload.
        view.setPresenter((Object) this);
    }

    public void onNotificationLoaded(JSONObject response) {
        view.showNotification(new Gson().fromJson(response.optJSONObject("data").optJSONObject("attributes").toString(), NotifData.class));
    }

    public void onError(Object error) {
        // Uses the first "errors" entry's "detail" when there is one, so {"errors":[{"detail":"Not
        // found"}]} gives "Not found"; any other error is shown as its string form.
        JSONObject json = error instanceof JSONObject && ((JSONObject) error).optJSONArray("errors") != null ? ((JSONObject) error).optJSONArray("errors").optJSONObject(0) : null;
        view.onErrorMessage(json == null ? String.valueOf(error) : json.optString("detail"));
    }
}
