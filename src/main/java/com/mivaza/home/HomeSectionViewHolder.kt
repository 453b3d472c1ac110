/*
 * Fills a section's container with one content item view per item, up to maxItems. It reuses the
 * container's existing children before creating new ones, then trims the extras. Clicks on the
 * view more button go to the subclass's onViewMoreClicked.
 */
package com.mivaza.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivaza.R
import com.mivaza.content.ContentItemView
import com.mivaza.data.model.BaseEntity

abstract class HomeSectionViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

  open val maxItems: Int = 5

  private val viewMoreButton: View = rootView.findViewById(R.id.btnViewMore)

  val container: ViewGroup = rootView.findViewById(R.id.container)

  init {
    viewMoreButton.setOnClickListener { onViewMoreClicked() }
  }

  abstract fun onViewMoreClicked()

  fun setContent(items: Collection<BaseEntity>, videoId: String? = null) {
    items.forEachIndexed { index, item ->
      if (index < maxItems) {
        // Views are added in index order, so a missing index is always the next child position.
        // The cast expects every existing child to be a ContentItemView.
        val contentItemView = when (index < container.childCount) {
          true -> container.getChildAt(index) as ContentItemView
          false -> {
            ContentItemView(container.context).also { itemView ->
              itemView.thumbnailCornerRadius = 3f
              container.addView(itemView)
            }
          }
        }

        contentItemView.bind(item, videoId)
      }
    }

    // Remove unwanted views
    val childCount = minOf(items.size, maxItems)
    // Example: maxItems 5 with two items and five children gives childCount 2, so children 2 to 4
    // are removed.
    if (container.childCount > childCount) {
      container.removeViews(childCount, container.childCount - childCount)
    }
  }
}
