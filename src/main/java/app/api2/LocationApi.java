/*
 * Retrofit reads for store locations: one store, one store at a given UTC time, paged lists with
 * or without coordinates, stores serving a point's delivery area, and stores tied to a customer's
 * address.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LocationApi {

    @GET("locations/{store_id}")
    Call<ResponseBody> getStore(@Path("store_id") String storeId, @HeaderMap Map<String, String> headers);

    /**
     * Same path as getStore; the time string goes into the _time-utc query parameter.
     */
    @GET("locations/{store_id}")
    Call<ResponseBody> getStoreAtTime(@Path("store_id") String storeId, @Query("_time-utc") String time, @HeaderMap Map<String, String> headers);

    /**
     * All query values are strings, so a null latitude, longitude, size or include is left out of
     * the URL.
     */
    @GET("locations")
    Call<ResponseBody> getLocations(@HeaderMap Map<String, String> headers, @Query("page") String page, @Query("_lat") String latitude, @Query("_long") String longitude, @Query("size") String size, @Query("include") String include);

    @GET("locations")
    Call<ResponseBody> getLocationsPage(@HeaderMap Map<String, String> headers, @Query("page") String page, @Query("size") String size, @Query("include") String include);

    /**
     * Coordinates go into delivery-area filter keys, not the _lat and _long used above.
     */
    @GET("locations")
    Call<ResponseBody> getLocationsByDeliveryArea(@HeaderMap Map<String, String> headers, @Query("filter[delivery-area.lat]") String latitude, @Query("filter[delivery-area.long]") String longitude);

    @GET("customers/{customer_id}/addresses/{address_id}/locations")
    Call<ResponseBody> getAddressLocations(@Path("customer_id") String customerId, @Path("address_id") String id, @HeaderMap Map<String, String> headers);

}
