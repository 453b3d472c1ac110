/*
 * Recycler view holder that binds a content entity into the ContentItemView found by the content
 * id. The item must be a BaseEntity. No footer is passed, so news clicks carry a null footer.
 */
package com.mivaza.content

import android.view.View
import com.mivaza.R
import com.mivaza.core.ItemViewHolder
import com.mivaza.common.Diffable
import com.mivaza.data.model.BaseEntity

class ContentViewHolder(itemView: View) : ItemViewHolder(itemView) {

    private val contentView: ContentItemView

    private lateinit var contentEntity: BaseEntity

    init {
        contentView = itemView.findViewById(R.id.content)
    }

    override fun bind(item: Diffable, position: Int) {
        super.bind(item, position)
        contentEntity = item as BaseEntity
        contentView.bind(contentEntity)
    }

}
