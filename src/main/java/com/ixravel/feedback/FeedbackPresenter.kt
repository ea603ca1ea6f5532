/*
 * Both outcomes first dismiss the form's dialogs, then show an alert with an empty title.
 */
package com.ixravel.feedback

import preferences.AppPreferences

/** The feedback form's presenter: tells the form how sending went. */
class FeedbackPresenter(val view: FeedbackActivity) {
    fun onFeedbackSent() {
        view.dismissDialogs()
        // The OK button finishes the activity, so a successful send closes the form.
        view.showAlertDialog("", AppPreferences.getInstance().getTranslation("feedback_sent", "Thank you for your feedback"),
            AppPreferences.getInstance().getTranslation("ok", "OK")) { _, _ -> view.finish() }
    }

    fun onFeedbackFailed(message: String?) {
        view.dismissDialogs()
        // A null message falls back to the translated generic error.
        view.showAlertDialog("", message ?: AppPreferences.getInstance().getTranslation("an_error_occurred", "An error occurred"))
    }
}
