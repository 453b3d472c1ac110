/*
 * Renders one selectable player row in a Groupie list and forwards button taps to callbacks set by
 * the owner. Each setter stores one listener; bind attaches click handlers that read the listener
 * at tap time, so a listener set after bind still fires and an unset one makes the tap do nothing.
 */
package com.mivaza.greatestxv.pitch.filters.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.mivaza.core.extensions.loadWithMeasurements
import com.mivaza.core.extensions.visibleIfTrueGoneIfFalse
import com.mivaza.greatestxv.R
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * A player offered for the chosen position. Remove is shown instead of Add when the player already
 * fills that position; a player who fills another position gets neither.
 */
class PlayerFilterItem(private val player: SquadPlayerEntity) : Item() {

    private var onAddClick: ((SquadPlayerEntity) -> Unit)? = null
    private var onInfoClick: ((SquadPlayerEntity) -> Unit)? = null
    private var onRemoveClick: ((SquadPlayerEntity) -> Unit)? = null

    fun setOnAddClickListener(listener: (SquadPlayerEntity) -> Unit) {
        onAddClick = listener
    }

    fun setOnInfoClickListener(listener: (SquadPlayerEntity) -> Unit) {
        onInfoClick = listener
    }

    fun setOnRemoveClickListener(listener: (SquadPlayerEntity) -> Unit) {
        onRemoveClick = listener
    }

    override fun getLayout(): Int = R.layout.item_greatestxv_player_filter

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        itemView.findViewById<TextView>(R.id.tvFilterPlayerName).text = player.name
        itemView.findViewById<TextView>(R.id.tvFilterPlayerCountry).setText(player.country.nameResourceId)
        itemView.findViewById<ImageView>(R.id.imgFilterPlayerHeadshot)
            .loadWithMeasurements(player.headshotUrl, RequestOptions().circleCrop())

        // Views are looked up on every bind because the holder may be recycled from another
        // player's row, and both visibility calls run each time so a reused row never keeps the
        // previous player's button state.
        val addButton = itemView.findViewById<View>(R.id.btnFilterPlayerAdd)
        val removeButton = itemView.findViewById<View>(R.id.btnFilterPlayerRemove)
        addButton.visibleIfTrueGoneIfFalse(!player.isSelected)
        removeButton.visibleIfTrueGoneIfFalse(player.isSelectedForCurrentPosition)

        // The handlers capture this item's player, and rebinding replaces whatever handlers the
        // recycled row held before.
        addButton.setOnClickListener { onAddClick?.invoke(player) }
        removeButton.setOnClickListener { onRemoveClick?.invoke(player) }
        itemView.findViewById<View>(R.id.btnFilterPlayerInfo).setOnClickListener { onInfoClick?.invoke(player) }
    }
}
