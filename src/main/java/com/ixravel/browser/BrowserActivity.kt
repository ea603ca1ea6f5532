/*
 * Loads the page given by the "url" extra into a WebView and shows the "title" extra in the
 * toolbar, whose back arrow finishes the activity. Without a url extra, no page is loaded.
 */
package com.ixravel.browser

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.ixravel.base.BaseActivity
import com.lorenzo.android.R

/** Shows the web page of the "url" extra under the "title" extra; the toolbar's back closes it. */
class BrowserActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = intent.getStringExtra("title")
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
