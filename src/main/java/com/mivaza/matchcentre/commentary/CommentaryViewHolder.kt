/*
 * Binds one commentary entry to a row, with the minute formatted into the title and the
 * description as the body.
 */
package com.mivaza.matchcentre.commentary

import android.view.View
import android.widget.TextView
import com.mivaza.R
import com.mivaza.core.ItemViewHolder
import com.mivaza.common.Diffable
import com.mivaza.data.model.CommentaryEntity

class CommentaryViewHolder(itemView: View) : ItemViewHolder(itemView) {

    private val tvTitle = itemView.findViewById<TextView>(R.id.title)
    private val tvBody = itemView.findViewById<TextView>(R.id.body)

    private lateinit var commentaryEntity: CommentaryEntity

    override fun bind(item: Diffable, position: Int) {
        super.bind(item, position)

        // Any Diffable other than CommentaryEntity makes this cast throw ClassCastException.
        commentaryEntity = item as CommentaryEntity

        val minutes = commentaryEntity.time
        // A null time falls back to 0, for example time null gives mins_placeholder formatted with
        // 0.
        tvTitle.text = tvTitle?.resources?.getString(R.string.mins_placeholder, minutes ?: 0)

        tvBody.text = commentaryEntity.description
    }
}
