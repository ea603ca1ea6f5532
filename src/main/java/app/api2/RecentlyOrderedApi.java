/*
 * Fetches recently ordered items with one GET that takes no id, only the caller's headers.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface RecentlyOrderedApi {
    @GET("orders/recent-ordered-items")
    Call<ResponseBody> getRecentlyOrderedItems(@HeaderMap Map<String, String> headers);
}
