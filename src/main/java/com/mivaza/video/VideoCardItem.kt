/*
 * Presents one VideoEntity as a card. bind loads the thumbnail with a placeholder, shows the title
 * and duration, and makes a tap post a TagEvent carrying the video id. equals, hashCode and
 * toString all go through video, so two items wrapping equal videos are interchangeable.
 */
package com.mivaza.video

import app.ui.items.BaseItemAdapter
import app.ui.items.ItemViewHolder
import com.mivaza.R
import com.mivaza.core.GlideApp
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.TagEvent
import com.mivaza.data.model.VideoEntity
import kotlinx.android.synthetic.main.view_video_card.view.*

class VideoCardItem(val video: VideoEntity) : BaseItemAdapter() {
    override fun getLayout(): Int = R.layout.view_video_card

    override fun bind(viewHolder: ItemViewHolder, i: Int) {
        with(viewHolder.containerView) {
            videoCardLayout.setOnClickListener {
                // The id is read only when the card is tapped, so a missing id throws
                // RuntimeException at the click, not during bind.
                EventBus.post(TagEvent(video.id ?: throw RuntimeException("No video id!")))
            }

            GlideApp.with(videoThumbnail).load(video.thumbnailUrl).placeholder(R.drawable.placeholder)
                .into(videoThumbnail)
            video_title.text = video.title
            duration.text = video.duration
        }
    }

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
