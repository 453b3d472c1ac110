/*
 * Shows failures as indefinite snackbars with a message chosen per Failure subtype, and keeps a
 * flag, updated by the snackbar's callbacks, that blocks a new snackbar while one is up.
 */
package com.mivaza.core.snackbar

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.mivaza.core.ResourceIds
import com.mivaza.common.Failure

class SnackbarErrorPresenter : ErrorPresenter {
    /**
     * True from show() until dismissal; shared by every view passed to this presenter instance.
     */
    private var shown = false

    /**
     * A when used as an expression must be exhaustive, so a new Failure subtype fails to compile
     * until it is mapped here.
     */
    private fun errorMessageRes(error: Failure) = when (error) {
        is Failure.ThrowableFailure -> ResourceIds.throwableFailureMessage
        is Failure.NetworkFailure -> ResourceIds.networkFailureMessage
        is Failure.UnknownFailure -> ResourceIds.unknownFailureMessage
    }

    override fun showError(view: View, error: Failure) {
        // The snackbar is built on every call, even when it will not be shown.
        val snackbar = Snackbar.make(view, errorMessageRes(error), Snackbar.LENGTH_INDEFINITE).apply {
            addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    shown = false
                }

                override fun onShown(transientBottomBar: Snackbar?) {
                    super.onShown(transientBottomBar)
                    shown = true
                }
            })
        }

        // The flag is also set here because onShown fires only after the show animation, so a
        // second error arriving in between is dropped rather than stacked.
        if (!shown) {
            snackbar.show()
            shown = true
        }
    }
}
