/*
 * Binds the home news section: the binder's collection of entities goes to a NewsViewHolder built
 * on HomeSectionViewHolder through setContent, and the holder's view-more hook posts a news event
 * on EventBus.
 */
package com.mivaza.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.ViewMoreNewsEvent
import com.mivaza.data.model.BaseEntity
import com.mivaza.home.HomeSectionViewHolder

class NewsAdapter : ItemViewBinder<Collection<BaseEntity>>() {
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsViewHolder).setContent(data)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.widget_news_list, parent, false))
    }

    private class NewsViewHolder(rootView: View) : HomeSectionViewHolder(rootView) {
        /**
         * "View more" for news posts a ViewMoreNewsEvent.
         */
        override fun onViewMoreClicked() {
            EventBus.post(ViewMoreNewsEvent())
        }

        /**
         * News supplies 3 as its maxItems value to the shared section holder.
         */
        override val maxItems = 3
    }
}
