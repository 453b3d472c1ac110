/*
 * View contract for loading state and an error snackbar, with retry when showRetry is true.
 */
package com.mivaza.core

interface LoadingView {

    fun setLoading(loading: Boolean)

    fun showErrorSnackbar(showRetry: Boolean)
}
