/*
 * View contract for web content that adds a content-load call to the loading state.
 */
package com.mivaza.webview

import com.mivaza.core.LoadingView

interface WebContentView : LoadingView {

    fun loadContent()

}
