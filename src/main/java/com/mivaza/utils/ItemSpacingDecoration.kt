/*
 * Adds grid spacing to GroupAdapter items laid out by a GridLayoutManager, with subclasses
 * deciding the amounts. For each child it finds the adapter position and filters by item class. It
 * then uses the span index and span size to choose top, left and right spacing.
 */
package com.mivaza.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import kotlin.reflect.KClass

abstract class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Empty means every item is decorated; otherwise only items whose exact runtime class is
     * listed, not subclasses.
     */
    val itemTypes: MutableSet<KClass<*>> = mutableSetOf()

    private fun shouldDecorate(parent: RecyclerView, itemPosition: Int): Boolean {
        val item = (parent.adapter as GroupAdapter<*>).getItem(itemPosition)
        if (itemTypes.isEmpty()) {
            return true
        }

        return itemTypes.contains(item::class)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val childAdapterPosition = parent.getChildAdapterPosition(view)

        // A view that is being removed or is not yet bound has no position and gets no offsets.
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (!shouldDecorate(parent, childAdapterPosition)) {
            return
        }

        // Assumes a GridLayoutManager; other layouts fail these casts.
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(childAdapterPosition)
        val spanCount = layoutManager.spanCount

        // The first spanCount positions get no top spacing; with 2 spans, positions 0 and 1 are
        // skipped and 2 gets it.
        if (childAdapterPosition >= spanCount) {
            applyTopSpacing(outRect, view)
        }

        // Items spanning the full width get neither side spacing.
        if (layoutParams.spanIndex == 0 && spanSize != spanCount) {
            applyLeftSpacing(outRect, view)
        }

        // Marks an item that ends in the last column: with 3 spans, span index 2 and size 1 gives
        // 2 + 1 = 3.
        if (layoutParams.spanIndex + spanSize == spanCount && spanSize != spanCount) {
            applyRightSpacing(outRect, view)
        }
    }

    abstract fun applyTopSpacing(outRect: Rect, view: View)
    abstract fun applyLeftSpacing(outRect: Rect, view: View)
    abstract fun applyRightSpacing(outRect: Rect, view: View)
}
