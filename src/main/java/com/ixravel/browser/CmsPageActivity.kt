/*
 * Shows a content page whose title and body text arrive as intent extras, inside a hand-bound
 * layout with a simple toolbar. onCreate builds the views, pads the root for the system bars, and
 * routes both system back and the toolbar back button to finish. It then shows a loading dialog
 * while it reads the extras. When both "title" and "content" keys are present it fills the toolbar
 * title and body text and dismisses the dialog; otherwise it shows an error alert whose OK button
 * closes the activity.
 */
package com.ixravel.browser

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import bindings.ActivityBinding
import com.google.android.material.button.MaterialButton
import com.lorenzo.android.R
import com.ixravel.base.BaseActivity
import app.ui.binding.SimpleToolbarBinding
import preferences.AppPreferences
import views.ViewFinder

class CmsPageActivity : BaseActivity() {
    lateinit var binding: ActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Inflate and bind the layout by hand, failing on any missing child view
        val view = layoutInflater.inflate(R.layout.activity_cms_page, null, false)
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and the
        // same object is passed twice to the binding below.
        val layout = view as ConstraintLayout
        val toolbarView = ViewFinder.findChildViewById(R.id.toolbar, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val toolbarBinding = SimpleToolbarBinding.bind(toolbarView)
        val contentView = ViewFinder.findChildViewById(R.id.tvContent, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvContent))
        // 1 selects the CMS page layout of the shared binding
        binding = ActivityBinding(layout, layout, toolbarBinding, contentView, 1)
        setContentView(binding.root)

        // With edge-to-edge enabled, content would draw under the status and navigation bars.
        // Padding the main view by their insets keeps it clear, and returning the insets unchanged
        // still hands them on to the children.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        this.onBackPressedDispatcher.addCallback(this) { finish() }

        showLoadingDialog()
        val extras = intent.extras

        // firstChild holds the toolbar binding and secondChild the content TextView, matching the
        // constructor argument order above. Any other order would fail these casts at runtime.
        val toolbar = binding.firstChild as SimpleToolbarBinding
        toolbar.cart.visibility = View.GONE
        val backTitle = AppPreferences.getInstance().getTranslation("back", "Back")
        val backButton: MaterialButton = toolbar.back
        backButton.text = backTitle
        backButton.visibility = View.VISIBLE

        backButton.setOnClickListener { finish() }

        // Both keys must exist, but their values may still be null. A null title leaves the
        // toolbar title untouched, while a null content leaves the text view empty.
        if (extras != null && extras.containsKey("title") && extras.containsKey("content")) {
            val title = extras.getString("title")
            if (title != null) {
                toolbar.title.text = title
            }

            val tvContent = binding.secondChild as TextView
            tvContent.text = extras.getString("content")

            // The loading dialog shown above is dismissed only on this path.
            dismissDialogs()
        } else {
            showAlertDialog(
                "",
                AppPreferences.getInstance().getTranslation("an_error_occurred"),
                AppPreferences.getInstance().getTranslation("ok")
            ) { _: DialogInterface?, _: Int -> finish() }
        }
    }

    /**
     * Replaces the stored intent so that later reads of intent return the newest one. The page
     * content is filled only in onCreate, so it does not change here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
}
