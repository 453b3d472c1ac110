/*
 * Shows a web page inside a controller, reading the address from its arguments when the view is
 * bound. newInstance packs the address into the argument bundle, and bindView reads it back,
 * configures the WebView and loads it.
 */
package com.mivaza.core.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.mivaza.core.BaseController
import com.mivaza.core.R
import com.mivaza.core.ResourceIds

class WebViewFragment(args: Bundle)
    : BaseController(args) {

    private var url: String? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.fragment_web_view, container, false)

    override fun bindView(view: View) {
        super.bindView(view)
        // The address is read at bind time, so a missing key leaves the WebView empty.
        url = args.getString(KEY_URL)
        initWebView(view)
        url?.let { view.findViewById<WebView>(ResourceIds.webView).loadUrl(it) }
    }

    /**
     * Enables DOM storage and JavaScript and attaches a default WebChromeClient before any page is
     * loaded.
     */
    private fun initWebView(view: View) {
        with(view.findViewById<WebView>(ResourceIds.webView).settings) {
            domStorageEnabled = true
        }
        with(view.findViewById<WebView>(ResourceIds.webView)) {
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
        }
    }

    companion object {

        private const val KEY_URL = "KEY_URL"
        /**
         * Called without an argument, it uses a built-in default address.
         */
        fun newInstance(url: String = "https://www.tournament.example/women/womens-table/") =
            WebViewFragment(
                Bundle().apply {
                    putString(KEY_URL, url)
                }
            )
    }
}
