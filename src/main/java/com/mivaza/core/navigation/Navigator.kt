/*
 * Builds explicit intents for activities in the running app and starts them, with shortcuts for
 * the video player and another fixed screen.
 */
package com.mivaza.core.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

object Navigator {
    fun buildIntent(activityName: String, uri: Uri? = null, context: Context): Intent {
        return Intent().apply {
            // The package comes from the context, so activityName must be a fully qualified class
            // inside this app.
            setClassName(
                context.applicationContext.packageName,
                activityName
            )
            // A null uri leaves the intent without data.
            data = uri
        }
    }

    fun startIntent(intent: Intent, context: Context) {
        // Setting the package keeps the intent resolved within this app only.
        context.startActivity(intent.setPackage(context.packageName))
    }

    fun openVideo(context: Context, videoId: String) {
        val intent = buildIntent("com.mivaza.videoplayer.VideoActivity", context = context)
        intent.putExtra("video_id", videoId)
        startIntent(intent, context)
    }

    fun openGreatestXv(context: Context) {
        val intent =
            buildIntent("com.mivaza.greatestxv.GreatestXVActivity", context = context)
        startIntent(intent, context)
    }
}
