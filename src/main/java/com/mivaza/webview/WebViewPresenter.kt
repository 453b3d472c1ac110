/*
 * A presenter with no data of its own: attaching a view makes it load its content, and refresh
 * requests are ignored.
 */
package com.mivaza.webview

import com.mivaza.core.BasePresenter

class WebViewPresenter : BasePresenter<WebContentView>() {
    override fun setRefreshing(refreshing: Boolean) {

    }

    override fun attachView(newView: WebContentView) {
        super.attachView(newView)
        view?.loadContent()
    }
}
