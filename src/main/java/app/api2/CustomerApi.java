/*
 * Retrofit declarations for the customer account: login variants, registration, profile updates,
 * SMS verification, addresses, loyalty and provider redemptions, favourites, cards and order
 * history. Every method takes a header map supplied by the caller, which Retrofit adds to the
 * request, and returns an unparsed ResponseBody, so the caller decides how to read success and
 * error payloads. Several methods share one endpoint and differ only in the body type they send,
 * so the server tells them apart by the serialized fields rather than by the URL.
 */
package app.api2;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginTwitterBody;
import com.ixravel.solosdk.api.models.requestbodies.PosPointsRedemptionBody;
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdatePasswordCustomerBody;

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
import retrofit2.http.Query;

public interface CustomerApi {

    /**
     * login and the three social variants below all POST to the same path; the body class chosen
     * decides which credentials the configured converter serializes.
     */
    @POST("login")
    Call<ResponseBody> login(@HeaderMap Map<String, String> headers, @Body LoginBody data);

    @POST("login")
    Call<ResponseBody> loginWithGoogle(@HeaderMap Map<String, String> headers, @Body LoginGoogleBody data);

    @POST("login")
    Call<ResponseBody> loginWithFacebook(@HeaderMap Map<String, String> headers, @Body LoginFacebookBody data);

    @POST("login")
    Call<ResponseBody> loginWithTwitter(@HeaderMap Map<String, String> headers, @Body LoginTwitterBody data);

    /**
     * Guest login reuses LoginBody but targets the separate login/guest path.
     */
    @POST("login/guest")
    Call<ResponseBody> loginGuest(@HeaderMap Map<String, String> headers, @Body LoginBody data);

    @POST("customers")
    Call<ResponseBody> createCustomer(@HeaderMap Map<String, String> headers, @Body CreateCustomerBody data);

    /**
     * Shares the customers endpoint with createCustomer; sending a GuestBody instead of a
     * CreateCustomerBody is what distinguishes a guest registration.
     */
    @POST("customers")
    Call<ResponseBody> createGuestCustomer(@HeaderMap Map<String, String> headers, @Body GuestBody data);

    @GET("customers/{customer_id}")
    Call<ResponseBody> getCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId);

    /**
     * updateCustomer, changeCustomerPassword, updateCustomerContact and updatePasswordForCustomer
     * all PATCH the same customer resource; only the body type differs, so adding a field to one
     * body does not change what the others send.
     */
    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body UpdateCustomerBody data);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> changeCustomerPassword(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body UpdateCustomerPasswordBody data);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomerContact(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body UpdateCustomerEmailMobileBody data);

    /**
     * Takes no customer id and sends no body; the request path is the singular customer resource.
     */
    @DELETE("customer")
    Call<ResponseBody> deleteCustomer(@HeaderMap Map<String, String> headers);

    /**
     * Posts the SMS code for the given customer; resendSms below asks for a new code without a
     * path id.
     */
    @POST("customers/{customer_id}/verify")
    Call<ResponseBody> verifyCustomerSms(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body CustomerSMSVerificationBody data);

    @POST("resendsms")
    Call<ResponseBody> resendSms(@HeaderMap Map<String, String> headers, @Body ResendSMSBody data);

    @GET("customers/{customer_id}/pos/loyalty")
    Call<ResponseBody> getPosLoyalty(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId);

    /**
     * page is sent as a query string, and Retrofit omits a null query value, so passing null sends
     * no page parameter at all.
     */
    @GET("customers/{customer_id}/addresses")
    Call<ResponseBody> getCustomerAddresses(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Query("page") String page);

    @PATCH("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> updateCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("addressId") String addressId, @Body UpdateCustomerAddressBody data);

    @GET("customers/{customer_id}/addresses/{address_id}")
    Call<ResponseBody> getCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("address_id") String addressId);

    /**
     * Sends the new address as the JSON body and also appends a page query parameter to the POST
     * URL.
     */
    @POST("customers/{customer_id}/addresses")
    Call<ResponseBody> addCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body CreateCustomerAddressBody data, @Query("page") String page);

    @DELETE("customers/{customer_id}/addresses/{addressId}")
    Call<ResponseBody> deleteCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("addressId") String addressId);

    @POST("forgotPassword")
    Call<ResponseBody> forgotPassword(@HeaderMap Map<String, String> headers, @Body ForgotPasswordBody data);

    @GET("loyalty/tiers")
    Call<ResponseBody> getLoyaltyTiers(@HeaderMap Map<String, String> headers);

    @GET("loyalty/customers/{customer_id}")
    Call<ResponseBody> getLoyaltyCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId);

    /**
     * The fixed sort query is part of the path template and Retrofit appends page after it, so
     * page 2 yields transactions?sort=created-at:desc&page=2; a null Integer drops page.
     */
    @GET("loyalty/customers/{customer_id}/transactions?sort=created-at:desc")
    Call<ResponseBody> getLoyaltyTransactions(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Query("page") Integer page);

    /**
     * Spends POS loyalty points for the customer identified by id.
     */
    @POST("loyalty/customers/{customer_id}/pos-redemptions")
    Call<ResponseBody> redeemPosPoints(@HeaderMap Map<String, String> headers, @Path("customer_id") String id, @Body PosPointsRedemptionBody data);

    /**
     * redeemProvider, authorizeProvider and deleteProviderRefund are keyed by provider name rather
     * than customer id, under the loyalties prefix rather than loyalty.
     */
    @POST("loyalties/providers/{provider_name}/redeem")
    Call<ResponseBody> redeemProvider(@HeaderMap Map<String, String> headers, @Path("provider_name") String providerName, @Body RedeemProviderBody data);

    @POST("loyalties/providers/{provider_name}/authorize")
    Call<ResponseBody> authorizeProvider(@HeaderMap Map<String, String> headers, @Path("provider_name") String providerName, @Body AuthorizeProviderBody data);

    /**
     * Both the provider name and the transaction id are substituted into the path; no body is
     * sent.
     */
    @DELETE("loyalties/providers/{provider_name}/refunds/{transcation_id}")
    Call<ResponseBody> deleteProviderRefund(@HeaderMap Map<String, String> headers, @Path("provider_name") String providerName, @Path("transcation_id") String id);

    @GET("customers/{customer_id}/loyalty")
    Call<ResponseBody> getCustomerLoyalty(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId);

   /**
    * The favourite is sent as a free-form JsonObject, so the caller controls the exact payload
    * shape.
    */
   @POST("customers/{customer_id}/favorites/items")
    Call<ResponseBody> addFavoriteItem(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body JsonObject data);

    /**
     * Removal is a DELETE on the collection, selecting the item through the filter[item] query
     * value instead of a path segment.
     */
    @DELETE("customers/{customer_id}/favorites/items")
    Call<ResponseBody> removeFavoriteItem(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Query("filter[item]") String item);

    @GET("customers/{customer_id}/favorites/items")
    Call<ResponseBody> getFavoriteItems(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Query("page") String page);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updatePasswordForCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body UpdatePasswordCustomerBody data);

    /**
     * size is a primitive int, so it is always appended; sort is a String and is left out when
     * null.
     */
    @GET("customers/{customer_id}/orders")
    Call<ResponseBody> getCustomerOrders(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Query("sort") String sort, @Query("size") int size);

    @GET("customers/{customer_id}/cards")
    Call<ResponseBody> getCustomerCards(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId);

    @DELETE("customers/{customer_id}/cards/{card_id}")
    Call<ResponseBody> deleteCustomerCard(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("card_id") String cardId);

    /**
     * Lists orders from the top-level orders endpoint, filtered by customer through a query
     * parameter; page and size are strings and each is dropped when null.
     */
    @GET("orders")
    Call<ResponseBody> getCustomerOrdersList(@HeaderMap Map<String, String> headers, @Query("filter[customer]") String customerId, @Query("page") String page, @Query("size") String size);

}
