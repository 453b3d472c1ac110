/*
 * Pads every row of a GroupAdapter-backed RecyclerView and draws a thin divider for rows holding a
 * StatsItem. The paint and sizes are read from resources once, at construction. getItemOffsets
 * reserves dividerHeight pixels below each StatsItem row, and onDraw paints a bar for the same
 * rows, so the two StatsItem checks must stay in step.
 */
package com.mivaza.playerprofile.items

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivaza.playerprofile.R
import com.xwray.groupie.GroupAdapter

class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint
    private val horizontalPadding: Int
    private val verticalPadding: Int

    private val dividerHeight: Int

    init {
        dividerPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.divider)
        }

        // getDimension returns pixels as a float and toInt truncates, so 15.75px becomes 15.
        horizontalPadding = context.resources.getDimension(R.dimen.item_horizontal_padding)
            .toInt()
        verticalPadding = context.resources.getDimension(R.dimen.item_vertical_padding)
            .toInt()

        dividerHeight = context.resources.getDimension(R.dimen.divider_height)
            .toInt()
    }

    // Draws the divider along the top edge of the child, inset by the horizontal padding
    private fun drawDivider(parent: RecyclerView, child: View, canvas: Canvas) {
        // Nothing is drawn while no layout manager is set; adding the translation keeps the bar
        // with the child while it animates.
        parent.layoutManager?.let {
            canvas.drawRect(
                it.getDecoratedLeft(child) + horizontalPadding + child.translationX,
                it.getDecoratedTop(child) + child.translationY,
                it.getDecoratedRight(child) - horizontalPadding + child.translationX,
                it.getDecoratedTop(child) + dividerHeight + child.translationY,
                dividerPaint
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, keep their current padding
        // and get no offset.
        if (position == RecyclerView.NO_POSITION) return

        // This sets the item view's own padding rather than using outRect, and it replaces
        // whatever padding the layout declared.
        view.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )

        // The cast requires a GroupAdapter; any other adapter makes it throw ClassCastException.
        if ((parent.adapter as GroupAdapter<*>).getItem(position) is StatsItem) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are visited, so dividers are drawn just for rows currently laid
        // out.
        parent.childCount.let { childCount ->
            for (idx in 0 until childCount) {
                val child = parent.getChildAt(idx)
                val position = parent.getChildAdapterPosition(child)
                // A child being removed or animated has no position and gets no divider.
                if (position == RecyclerView.NO_POSITION) continue

                if ((parent.adapter as GroupAdapter<*>).getItem(position) is StatsItem) {
                    drawDivider(parent, child, c)
                }
            }
        }
    }
}
