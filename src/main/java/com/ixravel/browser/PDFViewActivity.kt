/*
 * Displays a PDF fetched from a URL given in the intent extras, under a toolbar that carries a
 * translated back button and the document title. onCreate binds the layout by hand, pads the root
 * for the system bars, and routes both system back and the toolbar button to finish. If the
 * "title" or "url" extra is missing, it shows an error alert that finishes the activity on OK and
 * returns before any PDF loading starts. Otherwise it starts rendering the URL and attaches a
 * status listener.
 */
package com.ixravel.browser

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import bindings.ActivityBinding
import com.rajat.pdfviewer.PdfRendererView
import com.lorenzo.android.R
import com.ixravel.base.BaseActivity
import app.ui.binding.SimpleToolbarBinding
import translations.TextTranslations
import pdf.PdfStatusListener
import com.rajat.pdfviewer.HeaderData
import preferences.AppPreferences
import views.ViewFinder

class PDFViewActivity : BaseActivity() {
    lateinit var binding: ActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Inflate and bind the layout by hand, failing on any missing child view
        val view = layoutInflater.inflate(R.layout.activity_pdfview, null, false)
        val layout = view as ConstraintLayout
        val pdfRendererView = ViewFinder.findChildViewById(R.id.pdfView, view) as PdfRendererView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pdfView))
        val toolbarView = ViewFinder.findChildViewById(R.id.toolbar, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val toolbarBinding = SimpleToolbarBinding.bind(toolbarView)
        // 2 selects the PDF viewer layout of the shared binding
        binding = ActivityBinding(layout, layout, pdfRendererView, toolbarBinding, 2)
        setContentView(binding.root)

        val main = binding.main as ConstraintLayout
        ViewCompat.setOnApplyWindowInsetsListener(
            main
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        onBackPressedDispatcher.addCallback { finish() }

        // The binding stores the PDF view as firstChild and the toolbar as secondChild, the
        // reverse of the CMS page. These casts therefore depend on the constructor argument order
        // above.
        val toolbar = binding.secondChild as SimpleToolbarBinding
        TextTranslations.setTranslation("back", "Back", toolbar.back)
        toolbar.back.visibility = View.VISIBLE
        toolbar.back.setOnClickListener { finish() }
        // INVISIBLE hides the cart button but keeps the space it takes in the toolbar layout.
        toolbar.cart.visibility = View.INVISIBLE


        val extras = intent.extras
        if (extras == null || !extras.containsKey("title") || !extras.containsKey("url")) {
            showAlertDialog(
                "",
                AppPreferences.getInstance().getTranslation("an_error_occurred"),
                AppPreferences.getInstance().getTranslation("ok")
            ) { _: DialogInterface?, _: Int -> finish() }
            // Returning here leaves the title and the PDF view unset; the alert's OK button
            // finishes the activity.
            return
        }

        val titleView = toolbar.title
        titleView.text = extras.getString("title")

        // The key is known to exist, so the empty default applies only when the stored value is
        // null. In that case an empty URL is passed on to the viewer.
        val pdfUrl: String = extras.getString("url", "")

        val pdfView = binding.firstChild as PdfRendererView
        // The viewer gets an empty header map, so no extra request headers are added, along with
        // this activity's lifecycleScope and lifecycle.
        pdfView.initWithUrl(pdfUrl, HeaderData(emptyMap()), lifecycleScope, lifecycle)
        pdfView.statusListener = PdfStatusListener(this, 1)
    }
}
