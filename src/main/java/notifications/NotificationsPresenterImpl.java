/*
 * Pages the customer's notifications from the notification API into one list, and deletes one or
 * all through the same client. loadPage chooses where to start, load fetches pages one by one up
 * to the asked page, and show hands the view the whole list once the last page arrives. A
 * successful delete zeroes loadedPage, and failures reach the view as a message via fail.
 */
package notifications;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

import api.ResponseCallback;
import app.api.ApiClient;
import app.api2.NotificationApi;
import app.dispatch.ApiEnvironment;
import preferences.AppPreferences;

/** The notification list: the customer's notifications, newest first, a page at a time; deletes one or all. */
public class NotificationsPresenterImpl implements NotificationsPresenter {
    /**
     * Kept in server order; the swipe listeners index it by the row position the view shows.
     */
    public final LinkedList<Notification> notifications = new LinkedList<>();
    public final NotificationsView view;
    private final ApiClient client = new ApiClient(10);
    /**
     * The last page fetched; 0 before any load and after a delete, when loadPage's re-fetch from
     * page 1 cannot trigger.
     */
    int loadedPage;
    private int pages = 1;

    public NotificationsPresenterImpl(NotificationsView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public NotificationsView getView() {
        return view;
    }

    /** A page it has already is asked again when the list shows anew (back from one): pages 1 to it are fetched afresh. */
    @Override
    public void loadPage(int page) {
        // Example: with pages 1 to 3 loaded, loadPage(2) runs load(1, 2), which clears and fetches
        // pages 1 and 2; loadPage(4) runs load(4, 4) and appends page 4 alone.
        load(page > 1 && page <= loadedPage ? 1 : page, page);
    }

    private void load(int page, int last) {
        client.handle(((NotificationApi) client.service).getNotificationsPage(String.valueOf(page), ApiEnvironment.instance.getHeaders()), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONObject json = (JSONObject) response;
                // Page 1 starts the list over, so a re-fetch from 1 does not duplicate rows.
                if (page == 1) {
                    notifications.clear();
                }
                JSONArray data = json.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    notifications.add(new Gson().fromJson(data.optJSONObject(i).toString(), Notification.class));
                }
                loadedPage = page;
                pages = json.optJSONObject("meta").optJSONObject("pagination").optInt("total-pages", 1);
                // The next page is requested only after this one lands, so pages arrive in order
                // and the view is shown once.
                if (page < last) {
                    load(page + 1, last);
                    return;
                }
                show();
            }

            @Override
            public void onError(Object error) {
                // The orders screen's onDestroy cancels the shared client's calls after this list, opened from its
                // bottom navigation, has asked for its page: a cancelled page is asked for again.
                if (app.api.JsonResponseCallback.isCancelled(error)) {
                    load(page, last);
                } else {
                    fail(error);
                }
            }
        });
    }

    private void show() {
        LinkedList<NotifData> shown = new LinkedList<>();
        for (Notification notification : notifications) {
            shown.add(notification.getNotifData());
        }
        view.showNotifications(shown, pages);
    }

    @Override
    public void deleteNotification(int position) {
        delete(((NotificationApi) client.service).deleteNotification(ApiEnvironment.instance.getHeaders(), notifications.get(position).getId()));
    }

    @Override
    public void deleteAllNotifications() {
        delete(((NotificationApi) client.service).deleteNotificationsById(ApiEnvironment.instance.getHeaders(), "all"));
    }

    private void delete(retrofit2.Call<okhttp3.ResponseBody> call) {
        client.handle(call, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // With no page counted as loaded, the next loadPage fetches only the page it is
                // given.
                loadedPage = 0;
                view.onNotificationDeleted();
            }

            @Override
            public void onError(Object error) {
                fail(error);
            }
        });
    }

    private void fail(Object error) {
        // The first entry's detail is shown when the error is a JSON object with an errors array;
        // anything else gets the translated generic text.
        JSONArray errors = error instanceof JSONObject ? ((JSONObject) error).optJSONArray("errors") : null;
        JSONObject json = errors != null ? errors.optJSONObject(0) : null;
        view.showMessage(json != null ? json.optString("detail") : AppPreferences.getInstance().getTranslation("an_error_occurred", "An error occurred"));
    }
}
