/*
 * Shows one content entry as a clickable card with a title, a formatted date, a rounded thumbnail
 * loaded through Glide and a play icon for videos. The inner layout and the corner radius come
 * from XML attributes read once at construction. bind then fills that layout from an entity and
 * installs a click listener. The listener posts an event on the shared EventBus, whose type
 * depends on whether the entity is a video or a news item.
 */
package com.mivaza.content

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.mivaza.R
import com.mivaza.core.GlideApp
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.StringIdWithValue
import com.mivaza.core.events.TagEvent
import com.mivaza.data.model.BaseEntity
import com.mivaza.data.model.NewsEntity
import com.mivaza.data.model.VideoEntity
import com.mivaza.data.mapper.util.DateUtils
import com.mivaza.utils.DensityUtils
import com.mivaza.utils.RoundedCornersTransformation

class ContentItemView : ConstraintLayout {

    private var cornerTransformation =
        RoundedCornersTransformation(context, DensityUtils.dpToPx(context, 0f), 0)

    private val centerCrop = CenterCrop()

    /**
     * Radius in dp; every change rebuilds the rounded-corner transform used by the next bind, so
     * thumbnails already loaded keep their old corners.
     */
    var thumbnailCornerRadius = 0f
        set(value) {
            field = value
            cornerTransformation =
                RoundedCornersTransformation(context, DensityUtils.dpToPx(context, value), 0)
        }

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }

    /**
     * The styleable falls back to the default item layout and a zero radius when attributes are
     * absent, as with the single-argument constructor.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentItemView)
        var layout = R.layout.view_content_item
        if (typedArray != null) {
            layout = typedArray.getResourceId(R.styleable.ContentItemView_contentLayout, R.layout.view_content_item)
            thumbnailCornerRadius =
                typedArray.getFloat(R.styleable.ContentItemView_thumbnailCornerRadius, 0f)
            typedArray.recycle()
        }

        cornerTransformation =
            RoundedCornersTransformation(context, DensityUtils.dpToPx(context, thumbnailCornerRadius), 0)
        LayoutInflater.from(context).inflate(layout, this, true)
        isClickable = true
        isFocusable = true
        val value = TypedValue()
        // Resolving the theme's selectableItemBackground gives the card the platform touch
        // feedback that matches its clickable state.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        setBackgroundResource(value.resourceId)
    }

    fun bind(contentEntity: BaseEntity, footer: String? = null) {
        findViewById<TextView>(R.id.title)?.text = contentEntity.title
        contentEntity.timestamp?.let {
            findViewById<TextView>(R.id.timestamp).text = DateUtils.formatDate(it, "dd MMMM yyyy")
        }
        // Center crop runs before the corner transform, so the corners are cut from the already
        // cropped image.
        GlideApp.with(context)
            .load(contentEntity.thumbnailUrl)
            .placeholder(R.drawable.placeholder)
            .transform(centerCrop, cornerTransformation)
            .into(findViewById<ImageView>(R.id.thumbnail))
        findViewById<ImageView>(R.id.playIcon)?.visibility =
            if (contentEntity is VideoEntity) View.VISIBLE else View.GONE
        setOnClickListener(ClickListener(contentEntity, footer))
    }

    private class ClickListener(
        private val entity: BaseEntity,
        private val footer: String?
    ) : View.OnClickListener {
        /**
         * Entities without an id, and entities that are neither video nor news, produce no event;
         * a news click carries the footer given to bind, which may be null.
         */
        override fun onClick(v: View) {
            val id = entity.id ?: return
            when (entity) {
                is VideoEntity -> EventBus.post(
                    TagEvent(id)
                )
                is NewsEntity -> EventBus.post(
                    StringIdWithValue(id, footer)
                )
            }
        }
    }
}
