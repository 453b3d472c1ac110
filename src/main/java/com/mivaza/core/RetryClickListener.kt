package com.mivaza.core

import android.view.View
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.RefreshRequestedEvent

object RetryClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // Clears the flag so the next error can show a snackbar. Retry is posted as a RefreshRequestedEvent.
        SnackbarState.shown = false
        EventBus.post(RefreshRequestedEvent())
    }
}
