package com.mivaza.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ConcatItemAdapter
import app.list.adapter.VideoItemAdapter
import app.ui.items.ItemViewHolder
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.ReloadEvent
import com.mivaza.core.extensions.dpToPx
import com.mivaza.core.decoration.SpacingItemDecoration
import com.mivaza.data.model.VideoEntity
import com.mivaza.home.SquadSectionViewHolder
import com.mivaza.video.VideoCardItem

class VideosAdapter : ItemViewBinder<Collection<VideoEntity>>() {
    /**
     * A single inner adapter is shared by every holder this binder creates. Each bindVideos call
     * replaces the items for all of them.
     */
    private val innerAdapter = VideoItemAdapter()
    private val concatAdapter = ConcatItemAdapter<ItemViewHolder>().apply {
        addAdapter(innerAdapter)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideosViewHolder).bindVideos(data)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideosViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.widget_videos, parent, false)).apply {
            (container as RecyclerView).apply {
                adapter = concatAdapter
                val spanCount = 2
                // Lays the videos out in a two-column vertical grid.
                layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)

                // A 4 dp gap between cards, converted to pixels for the decoration.
                val spacing = 4.dpToPx()
                addItemDecoration(SpacingItemDecoration(spacing))
            }
        }
    }

    /**
     * The holder is an inner class so it can reach the shared innerAdapter.
     */
    private inner class VideosViewHolder(rootView: View) : SquadSectionViewHolder(rootView) {
        override fun onViewMoreClicked() {
            // "View more" for videos posts a reload event.
            EventBus.post(ReloadEvent())
        }

        fun bindVideos(videos: Collection<VideoEntity>) {
            innerAdapter.setItems(videos.map { video -> VideoCardItem(video) })
        }
    }
}
