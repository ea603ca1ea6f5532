// Stand-in for com.rajat.pdfviewer's PdfRendererView (io.github.afreakyelf:Pdf-Viewer renders through
// android.graphics.pdf.PdfRenderer, which does not run under Robolectric, and brings Compose): downloads
// the PDF and shows the text each page's content stream draws, one block a page.
package com.rajat.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class PdfRendererView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface StatusCallBack {
        fun onPdfLoadStart() {}
        fun onPdfLoadProgress(progress: Int, downloadedBytes: Long, totalBytes: Long?) {}
        fun onPdfLoadSuccess(absolutePath: String) {}
        fun onError(error: Throwable) {}
        fun onPageChanged(currentPage: Int, totalPage: Int) {}
    }

    var statusListener: StatusCallBack? = null
    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    var totalPageCount = 0
        private set

    init {
        addView(ScrollView(context).apply { addView(pages) })
    }

    fun initWithUrl(url: String, headers: HeaderData = HeaderData(), lifecycleCoroutineScope: LifecycleCoroutineScope, lifecycle: Lifecycle) {
        statusListener?.onPdfLoadStart()
        lifecycleCoroutineScope.launch {
            try {
                val file = withContext(Dispatchers.IO) { download(url, headers) }
                initWithFile(file)
                statusListener?.onPdfLoadSuccess(file.absolutePath)
            } catch (e: Exception) {
                statusListener?.onError(e)
            }
        }
    }

    private fun download(url: String, headers: HeaderData): File {
        val connection = URL(url).openConnection() as HttpURLConnection
        headers.headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
        if (connection.responseCode != 200) throw java.io.IOException("HTTP ${connection.responseCode} for $url")
        val bytes = connection.inputStream.use { it.readBytes() }
        statusListener?.onPdfLoadProgress(100, bytes.size.toLong(), connection.contentLengthLong.takeIf { it >= 0 })
        return File.createTempFile("download", ".pdf", context.cacheDir).apply { writeBytes(bytes) }
    }

    fun initWithFile(file: File) {
        val text = String(file.readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IllegalArgumentException("not a PDF: ${file.name}")
        // Every stream section in the file becomes one page here, whatever it holds, and text
        // appears only where a literal string is shown with Tj, so compressed streams or text
        // drawn another way show nothing; the library draws each real page as it looks.
        val streams = Regex("stream\\r?\\n(.*?)endstream", RegexOption.DOT_MATCHES_ALL).findAll(text).map { it.groupValues[1] }.toList()
        pages.removeAllViews()
        for (stream in streams) {
            val lines = Regex("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj").findAll(stream).map { it.groupValues[1].replace(Regex("\\\\(.)"), "$1") }
            pages.addView(TextView(context).apply { setText(lines.joinToString("\n")); setPadding(32, 32, 32, 32) })
        }
        totalPageCount = streams.size
        statusListener?.onPageChanged(1, totalPageCount)
    }
}
