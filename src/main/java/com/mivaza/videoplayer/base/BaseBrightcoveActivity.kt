/*
 * Looks up a video by id through a catalog and plays it in the view a subclass supplies. The
 * catalog and listener are both built lazily on the first loadVideo call, so subclasses must set
 * videoView before calling it.
 */
package com.mivaza.videoplayer.base

import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brightcove.player.view.BrightcovePlayer
import timber.log.Timber

open class BaseBrightcoveActivity : BrightcovePlayer() {

    protected lateinit var videoView: BrightcoveExoPlayerVideoView
    /**
     * Built once; if videoView is still unset here, Kotlin throws an uninitialized-property
     * exception.
     */
    private val catalog: Catalog by lazy {
        Catalog(
            videoView.eventEmitter,
            "YOUR_BRIGHTCOVE_ACCOUNT_ID",
            "YOUR_BRIGHTCOVE_POLICY_KEY"
        )
    }

    // Adds the fetched video to the player and starts playback.
    private val listener: VideoListener by lazy {
        object : VideoListener() {
            override fun onVideo(video: Video?) {
                // A null result is ignored, leaving the player idle.
                if (video != null) {
                    videoView.apply {
                        add(video)
                        start()
                    }
                }
            }

            override fun onError(error: String?) {
                super.onError(error)
                // Failures are only logged; the player shows nothing.
                Timber.e(error)
            }
        }
    }

    protected fun loadVideo(videoId: String) {
        catalog.findVideoByID(videoId, listener)
    }
}
