/*
 * Retrofit calls for digital coupons and promotions: an eligibility check, a promotion validation
 * and the list of guest coupons, each returning the raw body.
 */
package app.api2;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DigitalCouponApi {

    /**
     * The fixed query asks for the promotion to be included and carries is-eligible=false on every
     * request.
     */
    @POST("digital-coupons?include=promotion&is-eligible=false")
    Call<ResponseBody> checkCouponEligibility(@HeaderMap Map<String, String> headers, @Body JsonObject data);

    @POST("promotions/validation")
    Call<ResponseBody> validatePromotion(@HeaderMap Map<String, String> headers, @Body JsonObject data);

    @GET("guest-digital-coupons?include=promotion")
    Call<ResponseBody> getGuestCoupons(@HeaderMap Map<String, String> headers);
}
