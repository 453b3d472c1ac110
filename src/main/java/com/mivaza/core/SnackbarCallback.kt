/*
 * Keeps SnackbarState.shown in step with what is on screen. The flag is set when a snackbar
 * appears and cleared on any dismissal, whatever the event, so the next error can display a new
 * one.
 */
package com.mivaza.core

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackbarCallback : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        SnackbarState.shown = false
    }

    override fun onShown(transientBottomBar: Snackbar?) {
        super.onShown(transientBottomBar)
        SnackbarState.shown = true
    }
}
