/*
 * Gives every RecyclerView item the same spacing gap on all four sides, so two neighbouring items
 * end up separated by twice that value.
 */
package com.mivaza.core.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            top = spacing
            left = spacing
            right = spacing
            bottom = spacing
        }
    }
}
