/*
 * Binds one BaseEntity headline into a ContentItemView inside widget_news_headline. Equality
 * between binders is decided only by hash codes, and those come from the bound data. Two binders
 * whose data hash alike therefore compare equal.
 */
package com.mivaza.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.content.ContentItemView
import com.mivaza.data.model.BaseEntity

class NewsHeadlineAdapter : ItemViewBinder<BaseEntity>() {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NewsHeadlineViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.widget_news_headline, parent, false)
        )

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsHeadlineViewHolder).bind(data)
    }

    /**
     * equals and hashCode both derive from data, so equal binders always have equal hashes.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is NewsHeadlineAdapter -> false
        this.hashCode() != other.hashCode() -> false
        else -> true
    }

    /**
     * Yields 0 when data is null, the same hash as a value that itself hashes to 0.
     */
    override fun hashCode(): Int = data?.hashCode() ?: 0

    private inner class NewsHeadlineViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val contentView = rootView.findViewById<ContentItemView>(R.id.contentView)

        fun bind(entity: BaseEntity) {
            contentView.bind(entity)
        }
    }
}
