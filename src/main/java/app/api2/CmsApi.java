/*
 * Retrofit reads for content-managed pages, sliders and a single slider's slides, each returning
 * the raw body.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface CmsApi {

    @GET("cms/pages")
    Call<ResponseBody> getPages(@HeaderMap Map<String, String> headers);

    @GET("cms/sliders")
    Call<ResponseBody> getSliders(@HeaderMap Map<String, String> headers);

    /**
     * sliderId is substituted into the path, scoping the returned slides to one slider.
     */
    @GET("cms/sliders/{sliderId}/slides")
    Call<ResponseBody> getSliderSlides(@Path("sliderId") String id, @HeaderMap Map<String, String> headers);

}
