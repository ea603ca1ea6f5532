package services;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/** The campaigns a cart (items, subtotal, order type, store) is eligible for. */
public interface PromotionsService {
    @POST("campaigns/eligible")
    Call<ResponseBody> getEligibleCampaigns(@HeaderMap Map<String, String> headers, @Body JsonObject cart);
}
