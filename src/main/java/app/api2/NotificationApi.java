/*
 * Retrofit calls to page through, read and delete notifications, including an unread-filtered list
 * and a bulk delete, each returning the raw body.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationApi {

    /**
     * Here page comes first and headers last, the reverse of the other methods.
     */
    @GET("notifications")
    Call<ResponseBody> getNotificationsPage(@Query("page") String page, @HeaderMap Map<String, String> headers);

    @GET("notifications")
    Call<ResponseBody> getUnreadNotifications(@HeaderMap Map<String, String> headers, @Query("filter[unread]") String unread);

    @GET("notifications/{notification}")
    Call<ResponseBody> getNotification(@HeaderMap Map<String, String> headers, @Path("notification") String id);

    @DELETE("notifications/{notification}")
    Call<ResponseBody> deleteNotification(@HeaderMap Map<String, String> headers, @Path("notification") String notification);

    /**
     * Deletes through the collection endpoint, choosing targets with the filter[id] query value
     * rather than a path id.
     */
    @DELETE("notifications")
    Call<ResponseBody> deleteNotificationsById(@HeaderMap Map<String, String> headers, @Query("filter[id]") String notification);

}
