/*
 * Posts an order's ratings and comment to the order feedback API and reports the outcome on the
 * main screen. send builds a JSON body from the sheet's ratings and asks an order API client for
 * the feedback call, with the environment's headers and the order id. It hands that call to the
 * client with a callback. Success closes the sheet and thanks the customer; failure leaves the
 * sheet open and shows an alert.
 */
package mainactions;

import com.bumptech.glide.f_2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.models.objects.RatingItem;

import java.util.List;

import api.ResponseCallback;
import app.api.ApiClient;
import app.api2.OrderApi;
import app.dispatch.ApiEnvironment;
import preferences.AppPreferences;

/** What the ratings sheet reports back to: the main screen and the order being rated. */
public final class RatingsCallback {
    public final MainActivity activity;
    public final String orderId;

    public RatingsCallback(MainActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    /** Sends the customer's ratings ({"ratings": [{"topic-id", "rating"}], "comment"}); the sheet closes with thanks, or the failure is shown. */
    public void send(final RatingsBottomSheetDialogFragment sheet, List<RatingItem> ratings, String comment) {
        // One object per rating, in list order; for example, two ratings give
        // {"ratings":[{"topic-id":…,"rating":…},{…}],"comment":…}.
        JsonArray list = new JsonArray();
        for (RatingItem item : ratings) {
            JsonObject rating = new JsonObject();
            rating.addProperty("topic-id", item.getId());
            rating.addProperty("rating", item.rating);
            list.add(rating);
        }
        JsonObject body = new JsonObject();
        body.add("ratings", list);
        body.addProperty("comment", comment);
        ApiClient client = ApiClient.createOrderApi();
        client.handle(((OrderApi) client.service).addOrderFeedback(ApiEnvironment.instance.getHeaders(), orderId, body), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // The sheet is dismissed before the thanks alert appears; the alert has an empty
                // title.
                sheet.dismiss();
                activity.showAlertDialog("", AppPreferences.getInstance().getTranslation("thank_you_for_feedback", "Thank you for your feedback"));
            }

            @Override
            public void onError(Object error) {
                activity.showAlertDialog("", f_2.b0(AppPreferences.getInstance().getTranslation("an_error_occurred", "An error occurred"), error, null));
            }
        });
    }
}
