/*
 * A Retrofit interface that fetches the subscription plans as a raw response body, with the caller
 * supplying every request header.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/** The subscription plans on offer. */
public interface SubscriptionApi {
    @GET("subscription-plans")
    Call<ResponseBody> getPlans(@HeaderMap Map<String, String> headers);
}
