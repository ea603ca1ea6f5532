/*
 * Fetches the public key of the named payment gateway; the gateway name fills the path segment,
 * and the raw body is returned.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface PaymentKeyApi {
    @GET("integration-options/{payment_gateway}/public_key")
    Call<ResponseBody> getPaymentPublicKey(@Path("payment_gateway") String paymentGateway, @HeaderMap Map<String, String> headers);

}
