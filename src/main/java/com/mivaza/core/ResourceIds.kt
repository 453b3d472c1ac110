package com.mivaza.core

/**
 * Team name strings, error messages and view ids of the core module, forwarded from R.
 */
object ResourceIds {
    const val england = R.string.england_name
    const val france = R.string.france_name
    const val ireland = R.string.ireland_name
    const val italy = R.string.italy_name
    const val scotland = R.string.scotland_name
    const val wales = R.string.wales_name

    const val throwableFailureMessage = R.string.error_generic
    const val networkFailureMessage = R.string.error_network
    const val unknownFailureMessage = R.string.error_unknown

    const val webView = R.id.webView
}
