package com.mivaza.core

/**
 * Layouts of the core screens, forwarded from R.
 */
object LayoutIds {
    const val fragmentWebView = R.layout.fragment_web_view
}
