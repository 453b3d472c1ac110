/*
 * Contract for showing a Failure to the user, anchored to a view.
 */
package com.mivaza.core.snackbar

import android.view.View
import com.mivaza.common.Failure

interface ErrorPresenter {
    fun showError(view: View, error: Failure)
}
