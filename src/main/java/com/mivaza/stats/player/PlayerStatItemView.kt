/*
 * Renders one player row of a stats list. populate inflates the row layout on a white background,
 * and bindItem fills in the position, the score, the bracketed team abbreviation and the player's
 * name. On KitKat and later the name is styled text, with the first name in regular Rubik and the
 * surname in medium Rubik, built in one reused builder. Older versions get plain text.
 */
package com.mivaza.stats.player

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.mivaza.R
import com.mivaza.app.stats.PlayerStatsEntity
import com.mivaza.stats.detail.StatsRow
import com.mivaza.utils.SpannableTextBuilder
import com.mivaza.utils.TypefaceSpan

class PlayerStatItemView(context: Context) : StatsRow(context) {
    /**
     * Shared by every bindItem call, so it must be cleared before each new name is built.
     */
    private val textBuilder = SpannableTextBuilder()
    private var regularFont: TypefaceSpan? = null
    private var mediumFont: TypefaceSpan? = null

    /**
     * The spans are created only on KitKat and later, matching the bindItem branch that uses them;
     * below that they stay null.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            regularFont = TypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.rubik))
            mediumFont = TypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.rubik_medium))
        }
    }

    override fun populate() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_stats_details_player_item, this, true)
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
    }

    fun bindItem(item: PlayerStatsEntity) {
        findViewById<TextView>(R.id.position).text = item.position.toString()
        findViewById<TextView>(R.id.score).text = item.score
        // When the player or its team is null, the team field is left untouched and keeps its
        // current text.
        item.player?.team?.let {
            findViewById<TextView>(R.id.team).text = getResources().getString(R.string.brackets_placeholder, getResources().getString(it.abbreviationRes))
        }

        // A missing player gives empty names, so the name field shows only the separating space.
        val firstname = item.player?.firstName ?: ""
        val surname = item.player?.lastName ?: ""

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Without clearing, each binding would append to the previous item's name.
            textBuilder.clear()
            // For example, "Ana" and "Lee" give "Ana Lee", with "Ana" in the regular span and
            // "Lee" in the medium one.
            textBuilder.append(firstname, regularFont)
            textBuilder.append(" ")
            textBuilder.append(surname, mediumFont)
            findViewById<TextView>(R.id.name).text = textBuilder
        } else {
            findViewById<TextView>(R.id.name).text = "$firstname $surname"
        }
    }
}
