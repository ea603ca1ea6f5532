/*
 * One click listener serves several buttons of the feedback screen, and the type given at
 * construction picks its action: 0 goes back, 1 drops the attached image, 2 gets camera and then
 * image-read permission before opening the picker, and any other value checks the form and submits
 * it. Submitting reads the fields and imageUri from the activity and shows or clears an error for
 * each field through the presenter's view. Only when all fields pass does it build text/plain
 * request parts and enqueue a call, with or without an image part, whose reply goes to a
 * FeedbackResponseHandler.
 */
package app.feedback

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.api2.FeedbackApi
import app.api.JsonResponseCallback as ApiCallback
import app.data2.FacilityStore
import app.dispatch.ApiEnvironment
import preferences.AppPreferences
import formatting.PriceFormatter as ValidationUtils
import com.nguyenhoanglam.imagepicker.helper.DeviceHelper
import com.ixravel.feedback.FeedbackActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * type is fixed for each instance, so each button needs its own listener; every value other than
 * 0, 1 and 2 means submit.
 */
class FeedbackClickListener(val activity: FeedbackActivity, val type: Int) :
        View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // back
                activity.onBackPressed()
            }
            1 -> {
                //remove
                activity.imageUri = null
                // Hiding the preview and showing the add-image control again puts the screen back
                // to its no-attachment state.
                activity.binding.ivImage.visibility = View.GONE
                activity.binding.llAddImage.visibility = View.VISIBLE
            }
            2 -> {
                // choosing file
                var permission = Manifest.permission.CAMERA
                val requestPermission: ActivityResultLauncher<String>
                // Camera permission is checked first; while it is missing, the camera permission
                // itself is requested through requestPermissionLauncher and no storage check is
                // made.
                if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermission = activity.requestPermissionLauncher
                } else {
                    // With camera granted, the read permission depends on the platform level:
                    // READ_MEDIA_IMAGES when DeviceHelper.isMinSdk33 is true, otherwise
                    // READ_EXTERNAL_STORAGE.
                    permission = if (DeviceHelper.isMinSdk33)
                        Manifest.permission.READ_MEDIA_IMAGES
                    else
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        activity.openImagePicker()
                        // The early return skips the launcher entirely when both permissions are
                        // already held; it also lets requestPermission stay unassigned on this
                        // path.
                        return
                    }
                    requestPermission = activity.requestStoragePermissionLauncher
                }
                // The activity's launcher result decides what happens after the user answers.
                requestPermission.launch(permission)

            }
            else -> {
                //sendFeedback
                activity.showLoadingDialog()
                val presenter = activity.feedbackPresenter
                // The predicate strips every character up to the space, control characters
                // included, from both ends; for example "\tAnn " becomes "Ann".
                val name = activity.binding.etName.text.toString().trim { it <= ' ' }
                val email = activity.binding.etEmail.text.toString().trim { it <= ' ' }
                // Every plus sign is removed, not only a leading one, before normalizing; "+44
                // 1234" reaches normalizePhone as "44 1234".
                val phoneNumber = ValidationUtils.normalizePhone(
                        activity.binding.etPhoneNumber.text.toString().trim { it <= ' ' }.replace("+", ""))
                val comment = activity.binding.etComment.text.toString().trim { it <= ' ' }
                val image = activity.imageUri
                // The cast fails with a ClassCastException if the presenter's view is not a
                // FeedbackActivity.
                val view = presenter.view as FeedbackActivity

                // every field is checked so that each one shows or clears its own error
                var isValid = true
                // A blank name gets the required message; a name that fails isValidName gets the
                // validation text, with the English sentence passed as the second argument.
                if (name.isEmpty()) {
                    view.setNameError(AppPreferences.getInstance().getTranslation("full_name_required"))
                    isValid = false
                } else if (ValidationUtils.isValidName(name)) {
                    view.setNameError("")
                } else {
                    view.setNameError(AppPreferences.getInstance().getTranslation("name_validation",
                            "Name fields should not accept numbers and special character."))
                    isValid = false
                }
                if (email.isEmpty()) {
                    view.setEmailError(AppPreferences.getInstance().getTranslation("email_address_required"))
                    isValid = false
                } else if (ValidationUtils.isValidEmail(email)) {
                    view.setEmailError("")
                } else {
                    view.setEmailError(AppPreferences.getInstance().getTranslation("email_address_invalid"))
                    isValid = false
                }
                if (phoneNumber.isEmpty()) {
                    view.setPhoneNumberError(AppPreferences.getInstance().getTranslation("phone_number_required"))
                    isValid = false
                } else if (ValidationUtils.isValidPhoneNumber(phoneNumber)) {
                    view.setPhoneNumberError("")
                } else {
                    view.setPhoneNumberError(AppPreferences.getInstance().getTranslation("phone_number_invalid"))
                    isValid = false
                }
                // The comment is only checked for being empty; any non-blank text passes.
                if (comment.isEmpty()) {
                    view.setCommentError(AppPreferences.getInstance().getTranslation("comment_required"))
                    isValid = false
                } else {
                    view.setCommentError("")
                }

                // If any field failed, nothing is sent and the error messages stay on screen.
                if (isValid) {
                    // The subject is not typed by the user; a concept label "Cafe" gives "Cafe:
                    // Customer Feedback".
                    val subject = AppPreferences.getInstance().getConcept().label + ": Customer Feedback"
                    val api = FacilityStore.instance!!.createService(FeedbackApi::class.java) as FeedbackApi
                    val handler = FeedbackResponseHandler(presenter, name, email, phoneNumber, subject, comment)
                    val nameBody = name.toRequestBody("text/plain".toMediaType())
                    val emailBody = email.toRequestBody("text/plain".toMediaType())
                    val phoneNumberBody = phoneNumber.toRequestBody("text/plain".toMediaType())
                    // This overload gives the same kind of text/plain body as the toRequestBody
                    // calls beside it.
                    val subjectBody = RequestBody.create("text/plain".toMediaType(), subject)
                    val commentBody = comment.toRequestBody("text/plain".toMediaType())
                    val call = if (image != null) {
                        val imagePart = MultipartBody.Part.createFormData("image", image.name,
                                image.asRequestBody("image/*".toMediaType()))
                        // Content-Type is left out of the shared headers so the request uses the
                        // multipart body's own type, which carries its boundary.
                        api.submitFeedbackWithAttachment(ApiEnvironment.instance.headers.filterKeys { it != "Content-Type" }, nameBody, emailBody,
                                phoneNumberBody, subjectBody, commentBody, imagePart)
                    } else {
                        api.submitFeedback(ApiEnvironment.instance.headers.filterKeys { it != "Content-Type" }, nameBody, emailBody,
                                phoneNumberBody, subjectBody, commentBody)
                    }
                    // The handler already holds the submitted values, so it can work with them
                    // once the reply arrives.
                    call.enqueue(ApiCallback(handler, 1) as retrofit2.Callback<okhttp3.ResponseBody>)
                }
            }
        }
    }
}
