/*
 * Retrofit calls for the customer's cars: two reference lists of makers and colours, plus create,
 * update, list and delete on a customer's car collection. Bodies are free-form JsonObjects built
 * by the caller, and every call returns the raw response body.
 */
package app.api2;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomerCarApi {

    @GET("cars/makers")
    Call<ResponseBody> getCarMakers(@HeaderMap Map<String, String> headers);

    @GET("cars/colors")
    Call<ResponseBody> getCarColors(@HeaderMap Map<String, String> headers);

    @POST("customers/{customerId}/cars")
    Call<ResponseBody> addCustomerCar(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body JsonObject data);

    /**
     * Both the owning customer id and the car's own id fill the path, so an update needs the
     * customer id as well as the car id.
     */
    @PATCH("customers/{customerId}/cars/{customerCarId}")
    Call<ResponseBody> updateCustomerCar(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("customerCarId") String customerCarId, @Body JsonObject data);

    @GET("customers/{customerId}/cars")
    Call<ResponseBody> getCustomerCars(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    @DELETE("customers/{customerId}/cars/{customerCarId}")
    Call<ResponseBody> deleteCustomerCar(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("customerCarId") String customerCarId);

}
