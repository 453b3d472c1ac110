package com.mivaza.video

import app.ui.items.a_2
import app.ui.items.b_2
import com.mivaza.R
import com.mivaza.core.ImageLoader
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.TagEvent
import com.mivaza.data.model.VideoEntity
import kotlinx.android.synthetic.main.view_video_card.view.*

class VideoCardItem(val video: VideoEntity) : a_2() {
    override fun j(): Int = R.layout.view_video_card

    override fun a(viewHolder: b_2, i: Int) {
        with(viewHolder.a()) {
            // A missing video id is only detected on click, where it throws; binding succeeds
            // without one.
            videoCardLayout.setOnClickListener {
                EventBus.instance.post(TagEvent(video.id ?: throw RuntimeException("No video id!")))
            }

            ImageLoader.with(videoThumbnail).load(video.thumbnailUrl).placeholder(R.drawable.placeholder)
                .into(videoThumbnail)
            video_title.text = video.title
            duration.text = video.duration
        }
    }

    // Equality rests on the wrapped video alone, matching hashCode, so two items for equal videos
    // count as the same.
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is VideoCardItem -> false
            video != other.video -> false
            else -> true
        }

    override fun hashCode(): Int = video.hashCode()

    override fun toString(): String = "VideoCardItem(video=$video)"
}
