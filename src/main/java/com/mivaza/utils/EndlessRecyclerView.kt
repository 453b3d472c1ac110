/*
 * A RecyclerView that calls a listener when scrolling comes close to the end of the list. Each
 * time scrolling stops or settles it compares the remaining items with the first visible position.
 * After one call, the isLoading latch blocks further calls until the owner calls resetLoading.
 */
package com.mivaza.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class EndlessRecyclerView(context: Context, attributes: AttributeSet) : RecyclerView(context, attributes) {
    var isLoading: Boolean = false
        private set

    private var loadMoreItemsListener: OnLoadMoreListener? = null

    /**
     * Counted in items, not pixels; a larger value fires earlier.
     */
    var visibleThreshold = 50

    init {
        setupScrollListener()
    }

    private fun setupScrollListener() {

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Checks run only when scrolling is idle or settling, not during a drag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    return
                }

                val visibleItemCount = childCount
                val totalItemCount = layoutManager?.itemCount ?: 0

                // Only LinearLayoutManager and StaggeredGridLayoutManager are handled; any other
                // manager fails the cast.
                val firstVisibleItem = if (layoutManager is LinearLayoutManager) {
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else {
                    (layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null)[0]
                }

                // A list still scrolled to its top never triggers, even if it fits on one screen.
                if (firstVisibleItem == 0) {
                    return
                }

                val loadMoreItemsListener = loadMoreItemsListener
                // Example: 100 items, 10 children, first visible 45, threshold 50 gives 90 <= 95,
                // so it loads.
                if (!isLoading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {

                    // End has been reached

                    if (loadMoreItemsListener != null) {
                        loadMoreItemsListener.onLoadMore()

                        // Without a listener the latch stays clear.
                        isLoading = true
                    }
                }
            }
        })
    }

    fun resetLoading() {
        isLoading = false
    }

    fun setLoadMoreItemsListener(loadMoreItemsListener: OnLoadMoreListener) {
        this.loadMoreItemsListener = loadMoreItemsListener
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
