/*
 * Binds a CompetitionItem into a promo card with a title, a Glide-loaded image and a button.
 * Tapping the card and tapping the button do the same thing: each posts the item's articleBody as
 * an HtmlBodyEvent on the EventBus, so whatever listens for that event shows the article.
 */
package com.mivaza.promo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.core.GlideApp
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.HtmlBodyEvent
import com.mivaza.app.menu.MenuItem.CompetitionItem

class PromoAdapter : ItemViewBinder<CompetitionItem>() {
  override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.widget_promo, parent, false)
    return PromoViewHolder(view)
  }

  /**
   * The position is ignored; every holder is bound to the same data item.
   */
  override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as PromoViewHolder).bind(data)
  }

  /**
   * Views are looked up once at construction, so binding only sets content.
   */
  private inner class PromoViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    private val imageView = rootView.findViewById<ImageView>(R.id.promo_image)
    private val title = rootView.findViewById<TextView>(R.id.promo_title)
    private val button = rootView.findViewById<Button>(R.id.promo_button)

    fun bind(entity: CompetitionItem) {
      title.text = entity.title
      GlideApp.with(itemView).load(entity.imageUrl).into(imageView)
      // Listeners are replaced on each bind, so a recycled view never posts a previous item's
      // body.
      itemView.setOnClickListener(PromoCardClickListener(entity))
      button.setOnClickListener(PromoButtonClickListener(entity))
    }

    private inner class PromoCardClickListener(private val entity: CompetitionItem) : View.OnClickListener {
      override fun onClick(view: View?) {
        EventBus.post(HtmlBodyEvent(entity.articleBody))
      }
    }

    private inner class PromoButtonClickListener(private val entity: CompetitionItem) : View.OnClickListener {
      override fun onClick(view: View?) {
        EventBus.post(HtmlBodyEvent(entity.articleBody))
      }
    }
  }
}
