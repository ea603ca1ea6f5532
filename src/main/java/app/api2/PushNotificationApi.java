/*
 * Retrofit calls to register and update a push-notification device, fetch an arbitrary URL, and
 * read a payment provider's publishable key.
 */
package app.api2;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface PushNotificationApi {

    /**
     * fetchByUrl and fetchNextByUrl take a full or relative URL resolved against the base URL and,
     * unlike the other calls, send no header map.
     */
    @GET
    Call<ResponseBody> fetchByUrl(@Url String url);
    @GET
    Call<ResponseBody> fetchNextByUrl(@Url String url);
    @PATCH("push-notifications/devices/{device_id}")
    Call<ResponseBody> updateDevice(@Path("device_id") String deviceId, @HeaderMap Map<String, String> headers, @Body JsonObject data);

    @POST("push-notifications/devices")
    Call<ResponseBody> registerDevice(@HeaderMap Map<String, String> headers, @Body JsonObject data);

    @GET("integration-options/moyasar/publishable-key")
    Call<ResponseBody> getMoyasarPublishableKey(@HeaderMap Map<String, String> headers);

}
