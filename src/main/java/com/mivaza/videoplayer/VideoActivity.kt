/*
 * Plays the video whose id the launching intent carries, throwing when none is given.
 */
package com.mivaza.videoplayer

import android.os.Bundle
import com.mivaza.videoplayer.base.BaseBrightcoveActivity

class VideoActivity : BaseBrightcoveActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video)

        // Assigned before loadVideo because the lazy catalog reads this view's emitter.
        videoView = findViewById(R.id.brightcove_video_view)

        val videoId = intent.getStringExtra("video_id") ?: throw RuntimeException("No video id!")
        loadVideo(videoId)
    }
}
