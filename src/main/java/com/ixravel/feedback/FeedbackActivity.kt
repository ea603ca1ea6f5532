/*
 * Builds the feedback form with translated labels and sends every tap to one FeedbackClickListener
 * class, told apart by a number. The presenter is created in onCreate and reports back through
 * this activity. The two permission launchers and the image picker are registered as fields, so
 * they exist before the activity starts. A granted permission either repeats the add-image tap or
 * opens the picker, and the picked images go to DispatchingLambda(this, 10). The four setters show
 * or clear one field's validation error each.
 */
package com.ixravel.feedback

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.feedback.FeedbackClickListener
import app.support.DispatchingLambda
import com.ixravel.base.BaseActivity
import com.lorenzo.android.databinding.ActivityFeedbackBinding
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import preferences.AppPreferences
import java.io.File

/** The feedback form: name, e-mail, phone number and comment, with a photo if the customer adds one. */
class FeedbackActivity : BaseActivity() {
    /**
     * Set in onCreate, and reading it earlier throws, so the launchers use it only inside their
     * callbacks, which run later.
     */
    lateinit var binding: ActivityFeedbackBinding
    lateinit var feedbackPresenter: FeedbackPresenter
    /** The attached photo, as the JPEG file sent with the feedback. */
    var imageUri: File? = null
    /**
     * On a grant, the add-image row's own listener (number 2) runs again on that row, as if the
     * row were tapped once more.
     */
    val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) FeedbackClickListener(this, 2).onClick(binding.llAddImage)
    }
    val requestStoragePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openImagePicker()
    }
    /**
     * Registered while the activity is being constructed, as the result API needs, so launching it
     * later in openImagePicker works.
     */
    private val imagePicker = registerImagePicker { images -> DispatchingLambda(this, 10).invoke(images) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        feedbackPresenter = FeedbackPresenter(this)
        // Each label is looked up in the translations by its key, with the English text passed
        // alongside.
        val texts = AppPreferences.getInstance()
        binding.toolbar.title = texts.getTranslation("feedback", "Feedback")
        binding.tilName.hint = texts.getTranslation("full_name", "Full name")
        binding.tilEmail.hint = texts.getTranslation("email_address", "Email address")
        binding.tilPhoneNumber.hint = texts.getTranslation("phone_number", "Phone number")
        binding.tilComment.hint = texts.getTranslation("comment", "Comment")
        binding.addImageLabel.text = texts.getTranslation("add_image", "Add image")
        binding.btnSend.text = texts.getTranslation("send_caps", "SEND")
        // The number picks the action: 0 is the toolbar's navigation button, 1 the photo, 2 the
        // add-image row and 3 the send button.
        binding.toolbar.setNavigationOnClickListener(FeedbackClickListener(this, 0))
        binding.ivImage.setOnClickListener(FeedbackClickListener(this, 1))
        binding.llAddImage.setOnClickListener(FeedbackClickListener(this, 2))
        binding.btnSend.setOnClickListener(FeedbackClickListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        initBase()
    }

    fun openImagePicker() = imagePicker.launch(ImagePickerConfig())

    /** Shows or (with "") clears the name's error; an error ends the wait for sending. */
    fun setNameError(error: String?) {
        // ifEmpty turns "" into null, so both null and "" clear the error, and only a non-empty
        // text also dismisses the dialogs.
        binding.tilName.error = error?.ifEmpty { null }
        if (!error.isNullOrEmpty()) dismissDialogs()
    }

    fun setEmailError(error: String?) {
        binding.tilEmail.error = error?.ifEmpty { null }
        if (!error.isNullOrEmpty()) dismissDialogs()
    }

    fun setPhoneNumberError(error: String?) {
        binding.tilPhoneNumber.error = error?.ifEmpty { null }
        if (!error.isNullOrEmpty()) dismissDialogs()
    }

    fun setCommentError(error: String?) {
        binding.tilComment.error = error?.ifEmpty { null }
        if (!error.isNullOrEmpty()) dismissDialogs()
    }
}
