package app.feedback

import api.ResponseCallback
import com.ixravel.feedback.FeedbackPresenter
import org.json.JSONObject

/** The backend's answer to a feedback sent with these values, handed to the form's presenter. */
class FeedbackResponseHandler(
    val presenter: FeedbackPresenter, val name: String, val email: String, val phoneNumber: String, val subject: String, val comment: String,
) : ResponseCallback {
    override fun onSuccess(obj: Any?) = presenter.onFeedbackSent()

    override fun onError(obj: Any?) = presenter.onFeedbackFailed((obj as? JSONObject)?.optJSONArray("errors")?.optJSONObject(0)?.optString("detail"))
}
