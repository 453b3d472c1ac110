/*
 * Shows a sponsor logo; the item must be a SponsorEntity, as the cast throws for any other
 * Diffable. Glide loads resource when it is non-null, otherwise url.
 */
package com.mivaza.sponsor

import android.view.View
import android.widget.ImageView
import com.mivaza.R
import com.mivaza.core.GlideApp
import com.mivaza.core.ItemViewHolder
import com.mivaza.common.Diffable
import com.mivaza.data.model.SponsorEntity

class SponsorViewHolder(view: View) : ItemViewHolder(view) {
  private lateinit var sponsorEntity: SponsorEntity
  private val logo = view.findViewById<ImageView>(R.id.sponsor_logo)

  override fun bind(item: Diffable, position: Int) {
    super.bind(item, position)

    sponsorEntity = item as SponsorEntity

    GlideApp.with(view.context).load(sponsorEntity.resource ?: sponsorEntity.url).into(logo)
  }
}
