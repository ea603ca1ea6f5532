/*
 * Declares one Retrofit GET that fetches applications with their related concept and popup records
 * included in the response.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface ApplicationApi {
    @GET("applications?include=concept,popup")
    Call<ResponseBody> getApplications(@HeaderMap Map<String, String> headers);

}
