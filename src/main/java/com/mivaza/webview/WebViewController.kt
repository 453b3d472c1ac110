/*
 * A controller that shows a web page from a URL or an HTML body. The companion factories put one
 * of them in the arguments bundle, and they are saved and restored under the same keys. On attach,
 * the presenter calls loadContent, which loads whichever values are set. Back presses walk the web
 * history before falling back to the base controller.
 */
package com.mivaza.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.mivaza.R
import com.mivaza.core.BaseMvpController
import com.mivaza.core.BasePresenter

/**
 * Shows a URL or an HTML body, passed in the bundle built by fromUrl or fromHtml.
 */
class WebViewController(bundle: Bundle) : BaseMvpController<WebContentView>(bundle), WebContentView {

    private var url: String? = null
    /**
     * If both values are set, loadContent loads the URL and then the HTML body, which replaces it.
     */
    private var htmlBody: String? = null

    class DefaultWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning false keeps link navigation inside this WebView instead of passing it to
            // another app.
            return false
        }
    }

    init {
        readArguments(args)
    }

    private fun readArguments(args: Bundle?) {
        if (args != null) {
            url = args.getString(KEY_URL)
            htmlBody = args.getString(KEY_HTML_BODY)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads the saved keys back over the values taken from the constructor arguments.
        readArguments(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_URL, url)
        outState.putString(KEY_HTML_BODY, htmlBody)
    }

    override fun loadContent() {
        // Does nothing if the view is not created yet.
        url?.let { view?.findViewById<NestedWebView>(R.id.webView)?.loadUrl(it) }
        // With a null base URL, relative links in the HTML body have nothing to resolve against.
        htmlBody?.let { view?.findViewById<NestedWebView>(R.id.webView)?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
    }

    override fun findImageView(view: View): ImageView? = view.findViewById(R.id.imageView)

    /**
     * Returns true to consume the press while the page has history to go back through.
     */
    override fun handleBack(): Boolean {
        view?.findViewById<NestedWebView>(R.id.webView)?.let {
            if (it.canGoBack()) {
                view?.findViewById<NestedWebView>(R.id.webView)?.goBack()
                return true
            }
        }

        return super.handleBack()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_webview, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)

        view.findViewById<NestedWebView>(R.id.webView).settings.apply {
            // Pages loaded here may run scripts.
            javaScriptEnabled = true
        }

        view.findViewById<NestedWebView>(R.id.webView).webViewClient = DefaultWebViewClient()
    }

    override fun createPresenter(): BasePresenter<WebContentView> = WebViewPresenter()

    // The layout has no progress view, so there is nothing to show while a page loads.
    override fun setLoading(loading: Boolean) {
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_HTML_BODY = "html_body"

        fun fromUrl(url: String): WebViewController {
            val args = Bundle()
            args.putString(KEY_URL, url)
            return WebViewController(args)
        }

        fun fromHtml(htmlBody: String): WebViewController {
            val args = Bundle()
            args.putString(KEY_HTML_BODY, htmlBody)
            return WebViewController(args)
        }
    }
}
