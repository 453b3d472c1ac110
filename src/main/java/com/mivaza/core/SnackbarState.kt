/*
 * Process-wide flag, true while an error snackbar is marked as displayed.
 */
package com.mivaza.core

object SnackbarState {
    var shown = false
}
