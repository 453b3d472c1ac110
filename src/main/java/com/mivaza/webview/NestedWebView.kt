package com.mivaza.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view screen's WebView. No parent on that screen takes part in nested scrolling, so it
 * scrolls as a plain WebView does.
 */
class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr)
