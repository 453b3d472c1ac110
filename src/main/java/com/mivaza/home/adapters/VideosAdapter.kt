/*
 * Shows the home videos section as a two-column grid of video cards using Groupie. One Section
 * inside a GroupAdapter is owned by the binder, every created holder points its RecyclerView at
 * that same adapter, and bind replaces the Section's items with one VideoCardItem per video. The
 * holder's view-more hook posts a videos event on EventBus.
 */
package com.mivaza.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.ItemViewHolder
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.ViewMoreVideosEvent
import com.mivaza.core.extensions.dpToPx
import com.mivaza.core.decoration.SpacingItemDecoration
import com.mivaza.data.model.VideoEntity
import com.mivaza.home.HomeSectionViewHolder
import com.mivaza.video.VideoCardItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section

class VideosAdapter : ItemViewBinder<Collection<VideoEntity>>() {
    /**
     * Held by the binder rather than per holder, so all VideosViewHolder instances, being inner
     * classes, update and display the same item list.
     */
    private val innerAdapter = Section()
    private val concatAdapter = GroupAdapter<ItemViewHolder>().apply {
        add(innerAdapter)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideosViewHolder).bindVideos(data)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideosViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.widget_videos, parent, false)).apply {
            (container as RecyclerView).apply {
                adapter = concatAdapter
                val spanCount = 2
                layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)

                // 4 dp is converted to pixels for the device density before building the spacing
                // decoration.
                val spacing = 4.dpToPx()
                addItemDecoration(SpacingItemDecoration(spacing))
            }
        }
    }

    private inner class VideosViewHolder(rootView: View) : HomeSectionViewHolder(rootView) {
        override fun onViewMoreClicked() {
            // "View more" for videos posts a ViewMoreVideosEvent.
            EventBus.post(ViewMoreVideosEvent())
        }

        fun bindVideos(videos: Collection<VideoEntity>) {
            // Section.update diffs the new cards against the current ones, so the grid changes
            // only where items differ.
            innerAdapter.update(videos.map { video -> VideoCardItem(video) })
        }
    }
}
