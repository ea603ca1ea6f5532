/*
 * Sends user feedback as a multipart POST to one endpoint, either with or without a file
 * attachment. Each text field travels as its own named part, built by the caller as a RequestBody.
 */
package app.api2;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FeedbackApi {

    /**
     * The attachment part has no name in its annotation because a MultipartBody.Part carries its
     * own name and headers.
     */
    @Multipart
    @POST("feedback")
    Call<ResponseBody> submitFeedbackWithAttachment(@HeaderMap Map<String, String> headers,
                                    @Part("name") RequestBody name,
                                    @Part("email") RequestBody email,
                                    @Part("telephone") RequestBody telephone,
                                    @Part("subject") RequestBody subject,
                                    @Part("body") RequestBody body,
                                    @Part MultipartBody.Part attachment);

    /**
     * Same named parts as above, without the attachment.
     */
    @Multipart
    @POST("feedback")
    Call<ResponseBody> submitFeedback(@HeaderMap Map<String, String> headers,
                                    @Part("name") RequestBody name,
                                    @Part("email") RequestBody email,
                                    @Part("telephone") RequestBody telephone,
                                    @Part("subject") RequestBody subject,
                                    @Part("body") RequestBody body);

}
