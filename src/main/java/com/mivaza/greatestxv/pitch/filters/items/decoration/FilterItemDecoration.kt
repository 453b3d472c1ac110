/*
 * Adds a fixed bottom offset, read once as pixels from a dimension resource, under each item of
 * the list it decorates.
 */
package com.mivaza.greatestxv.pitch.filters.items.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivaza.greatestxv.R

/**
 * Leaves a gap below every player row of the filter list.
 */
class FilterItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val spacing = resources.getDimensionPixelSize(R.dimen.greatestxv_filter_item_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Other sides stay zero, as RecyclerView clears the rect before each call.
        outRect.bottom = spacing
    }
}
