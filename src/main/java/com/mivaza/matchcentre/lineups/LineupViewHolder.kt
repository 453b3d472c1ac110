/*
 * Renders one lineup row that pairs a home and an away player at a shared position. On KitKat and
 * above, each name is built in a reused SpannableTextBuilder, with the first name in a regular
 * font span and the last name in a medium one. Older versions get plain concatenated text. Rows
 * alternate their background colour by position parity, and tapping either name posts that
 * player's id as a StringIdEvent on the EventBus.
 */
package com.mivaza.matchcentre.lineups

import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.mivaza.R
import com.mivaza.core.ItemViewHolder
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.StringIdEvent
import com.mivaza.common.Diffable
import com.mivaza.data.model.LineupEntity
import com.mivaza.utils.SpannableTextBuilder
import com.mivaza.utils.TypefaceSpan

class LineupViewHolder(itemView: View) : ItemViewHolder(itemView) {

    private lateinit var lineupEntity: LineupEntity

    private val tvHomePlayer = itemView.findViewById<TextView>(R.id.homePlayer)
    private val tvAwayPlayer = itemView.findViewById<TextView>(R.id.awayPlayer)
    private val tvPosition = itemView.findViewById<TextView>(R.id.position)
    private val background = itemView.findViewById<View>(R.id.container)
    /**
     * One builder serves both names, so it is cleared before each name is built.
     */
    private val textBuilder = SpannableTextBuilder()

    // Only initialised on KitKat and above; plain text is used below that
    private lateinit var regularFont: TypefaceSpan
    private lateinit var mediumFont: TypefaceSpan

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            regularFont = TypefaceSpan(ResourcesCompat.getFont(itemView.context, R.font.rubik))
            mediumFont = TypefaceSpan(ResourcesCompat.getFont(itemView.context, R.font.rubik_medium))
        }
    }

    override fun bind(item: Diffable, position: Int) {
        super.bind(item, position)
        // The cast throws ClassCastException if any other Diffable type is bound to this holder.
        lineupEntity = item as LineupEntity

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            textBuilder.clear()
            // Null name parts become empty strings, so a player with only a last name renders as a
            // leading space followed by the medium-weight surname.
            textBuilder.append(lineupEntity.homePlayer.firstName ?: "", regularFont)
            textBuilder.append(" ")
            textBuilder.append(lineupEntity.homePlayer.lastName ?: "", mediumFont)

            tvHomePlayer.text = textBuilder

            textBuilder.clear()
            textBuilder.append(lineupEntity.awayPlayer.firstName ?: "", regularFont)
            textBuilder.append(" ")
            textBuilder.append(lineupEntity.awayPlayer.lastName ?: "", mediumFont)
            tvAwayPlayer.text = textBuilder

            tvPosition.text = lineupEntity.position?.toString()

        } else {
            tvHomePlayer.text = "${lineupEntity.homePlayer.firstName ?: ""} ${lineupEntity.homePlayer.lastName ?: ""}"
            tvAwayPlayer.text = "${lineupEntity.awayPlayer.firstName ?: ""} ${lineupEntity.awayPlayer.lastName ?: ""}"
        }

        // A null position counts as 0 and gets the default background; for example, position 3
        // gives 3 % 2 == 1 and a white row.
        if ((lineupEntity.position ?: 0) % 2 == 0) {
            background.setBackgroundColor(ContextCompat.getColor(background.context, R.color.default_background))
        } else {
            background.setBackgroundColor(ContextCompat.getColor(background.context, R.color.white))
        }

        // Listeners are reassigned on each bind and read the lineupEntity field when tapped, so a
        // recycled row reports the player last bound to it; a null id posts nothing.
        tvHomePlayer.setOnClickListener {
            lineupEntity.homePlayer.id?.let {
                EventBus.post(StringIdEvent(it))
            }
        }

        tvAwayPlayer.setOnClickListener {
            lineupEntity.awayPlayer.id?.let {
                EventBus.post(StringIdEvent(it))
            }
        }

    }
}
