/*
 * Contract for routing an incoming intent's action and URI, then releasing held work.
 */
package com.mivaza.deeplink

import android.net.Uri

interface DeepLinkHandler {
    fun handle(action: String, data: Uri, onMatch: ((Int) -> Unit)?)
    fun dispose()

    companion object
}
