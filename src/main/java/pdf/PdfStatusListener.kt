package pdf

import com.ixravel.browser.PDFViewActivity
import com.rajat.pdfviewer.PdfRendererView
import preferences.AppPreferences

/** Load status of the PDF viewer (kind 1): loading dialog while it loads, an error dialog that closes the screen on failure. */
class PdfStatusListener(private val target: Any, private val kind: Int) : PdfRendererView.StatusCallBack {
    private val activity get() = target as PDFViewActivity

    override fun onPdfLoadStart() {
        activity.showLoadingDialog()
    }

    override fun onPdfLoadSuccess(absolutePath: String) {
        activity.dismissDialogs()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        activity.showAlertDialog("", AppPreferences.getInstance().getTranslation("an_error_occurred", "An error occurred"),
            AppPreferences.getInstance().getTranslation("ok", "OK")) { _, _ -> activity.finish() }
    }
}
