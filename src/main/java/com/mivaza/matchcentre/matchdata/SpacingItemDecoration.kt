/*
 * A RecyclerView item decoration that reads the default margin into itemSpace when built, and
 * leaves item offsets as the base ItemDecoration computes them.
 */
package com.mivaza.matchcentre.matchdata

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivaza.R

class SpacingItemDecoration(
    resources: Resources
) : RecyclerView.ItemDecoration() {

    private val itemSpace = resources.getDimension(R.dimen.default_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
    }
}
