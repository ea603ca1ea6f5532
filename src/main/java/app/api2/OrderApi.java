/*
 * Retrofit calls for the order lifecycle and related payment steps: creating and reading orders,
 * posting statuses, cancelling, adding upsells and feedback, tracking assigned employees and their
 * bearings, and provider-specific payment verification and authorization. Request bodies are
 * mostly caller-built JsonObjects, leaving their shape to the caller. createPeldaLioIntent is the
 * one typed call, so both its request and its response go through the configured converter and
 * model classes.
 */
package app.api2;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method but createPeldaLioIntent returns the raw ResponseBody for the caller to parse.
 */
public interface OrderApi {

    @POST("orders")
    Call<ResponseBody> createOrder(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @GET("orders/{order_id}")
    Call<ResponseBody> getOrder(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Query("include") String include);

    /**
     * Status changes are POSTed as new entries on the statuses collection, which getOrderStatuses
     * reads back.
     */
    @POST("orders/{order_id}/statuses")
    Call<ResponseBody> updateOrderStatus(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Body JsonObject body);

    /**
     * Cancellation is a PATCH with no body, so the order id in the path is the whole request
     * payload.
     */
    @PATCH("orders/{order_id}/cancellation")
    Call<ResponseBody> cancelOrder(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId);

    @POST("orders/{order_id}/upsells")
    Call<ResponseBody> addOrderUpsells(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Body JsonObject data);

    @POST("orders/{order_id}/feedbacks")
    Call<ResponseBody> addOrderFeedback(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Body JsonObject data);

    @GET("orders/{order_id}/feedbacks")
    Call<ResponseBody> getOrderFeedbacks(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Query("include") String include);

    @GET("orders/{order_id}/feedback-topics")
    Call<ResponseBody> getOrderFeedbackTopics(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId);

    @POST("payments/providers/tap/verify")
    Call<ResponseBody> verifyTapPayment(@HeaderMap Map<String, String> headers, @Body JsonObject data);

    @POST("payments/providers/checkout/authorize")
    Call<ResponseBody> authorizeCheckoutPayment(@HeaderMap Map<String, String> headers, @Body JsonObject data);

    /**
     * filter is sent as filter[visible]; passing null omits it and fetches statuses without that
     * filter.
     */
    @GET("orders/{order_id}/statuses")
    Call<ResponseBody> getOrderStatuses(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Query("filter[visible]") String filter);

    /**
     * function is sent as filter[function] to narrow the employees returned for the order.
     */
    @GET("orders/{order_id}/employees")
    Call<ResponseBody> getOrderEmployees(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Query("filter[function]") String function);

    /**
     * Keyed by employee id rather than order id.
     */
    @GET("employees/{employee_id}/bearings")
    Call<ResponseBody> getEmployeeBearings(@HeaderMap Map<String, String> headers, @Path("employee_id") String employeeId);

    /**
     * The leading slash resolves this path from the host root rather than below any base URL path;
     * the body is serialized from PeldaLioRequestIntent and the reply parsed into SoloResponse of
     * PeldaLioIntent.
     */
    @POST("/payments/providers/money-hash/intent")
    Call<SoloResponse<PeldaLioIntent>> createPeldaLioIntent(@HeaderMap Map<String, String> headers, @Body PeldaLioRequestIntent body);

}
