/*
 * Callback for a video chosen by its string id.
 */
package com.mivaza.content.video

interface VideoSelectionListener {
    fun onVideoSelected(videoId: String)
}
