/*
 * Builds the rows of the more screen's list by picking a holder for each view type: menu and promo
 * rows inflate the same item layout, spacer rows inflate a spacer layout, and every other type
 * comes from ItemListAdapter. Each holder reads a title resource and an icon resource from its
 * entity on bind. On a tap it posts an IntIdWithLabel, so the adapter holds no reference to the
 * controller.
 */
package com.mivaza.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mivaza.R
import com.mivaza.app.menu.PromoMenuEntity
import com.mivaza.common.Diffable
import com.mivaza.core.ItemListAdapter
import com.mivaza.core.ItemViewHolder
import com.mivaza.core.events.IntIdWithLabel
import com.mivaza.core.events.EventBus
import com.mivaza.model.more.MoreEntity

/**
 * Clicks are not handled here. Holders post an IntIdWithLabel on EventBus and the presenter acts
 * on it.
 */
class MoreAdapter : ItemListAdapter() {

    /**
     * RecyclerView calls this once for each new holder, and a listener set here stays in place
     * across rebinds, so a listener must read its data when the tap happens rather than capture
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Types 3000 and 5000 share one layout but bind different entity types. Any other type
        // falls through to ItemListAdapter; here its sponsor row opens the sponsors page.
        return when (viewType) {
            // more menu entry
            3000 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.view_more_item, parent, false)
                MoreMenuViewHolder(view)
            }
            // promo entry
            5000 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.view_more_item, parent, false)
                PromoViewHolder(view)
            }
            // spacer
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.view_more_space, parent, false)
                SpaceViewHolder(view)
            }
            // The parent's holder is kept and only gains a listener, which posts the sponsors id
            // with no extra; the presenter maps that id to openSponsors.
            4002 -> super.onCreateViewHolder(parent, viewType).apply {
                itemView.setOnClickListener { EventBus.post(IntIdWithLabel(id = R.string.sponsors)) }
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    class SpaceViewHolder(view: View) : ItemViewHolder(view)

    class MoreMenuViewHolder(itemView: View) : ItemViewHolder(itemView) {

        /**
         * Set on every bind and read by the click listener, so a tap reports the entity the row
         * shows now; a tap before the first bind would throw, since the lateinit is still unset.
         */
        private lateinit var moreEntity: MoreEntity

        private val iconView = itemView.findViewById<ImageView>(R.id.icon)
        private val titleView = itemView.findViewById<TextView>(R.id.title)

        init {
            itemView.setOnClickListener {
                EventBus.post(IntIdWithLabel(id = moreEntity.key))
            }
        }

        override fun bind(item: Diffable, position: Int) {
            super.bind(item, position)

            // The cast throws if any other entity type is bound here, so a row of this view type
            // must always carry a MoreEntity.
            moreEntity = item as MoreEntity

            // Title and icon are resource ids resolved on bind; a click posts the entity's key,
            // not its title.
            titleView?.text = titleView?.context?.getString(moreEntity.title)
            iconView.setImageResource(moreEntity.icon)
        }

    }

    class PromoViewHolder(itemView: View) : ItemViewHolder(itemView) {

        /**
         * Set on every bind, like moreEntity, and read at tap time.
         */
        private lateinit var promoEntity: PromoMenuEntity

        private val iconView = itemView.findViewById<ImageView>(R.id.icon)
        private val titleView = itemView.findViewById<TextView>(R.id.title)

        init {
            // The posted id is fixed, so every promo row reaches the same presenter branch and
            // differs only by the body it carries in extra.
            itemView.setOnClickListener {
                // The presenter opens promo bodies under the competition id.
                EventBus.post(
                    IntIdWithLabel(
                        id = R.string.competition,
                        extra = promoEntity.articleBody
                    )
                )
            }
        }

        override fun bind(item: Diffable, position: Int) {
            super.bind(item, position)

            // The cast throws if any other entity type is bound here.
            promoEntity = item as PromoMenuEntity

            titleView?.text = titleView?.context?.getString(promoEntity.title)
            iconView.setImageResource(promoEntity.icon)
        }

    }

}
