/*
 * Draws a pitch holding fifteen player slots and turns taps on them into 1-based pitch positions
 * for its host. The slots player1 to player15 are kept in a list at indexes 0 to 14, so every
 * lookup converts between the two by one. setSquad fills each slot from the team map keyed by
 * position, and other methods change halos, opacity or stacking order. The first init must inflate
 * the layout before the playerViews initializer runs, because Kotlin runs initializers in
 * declaration order.
 */
package com.mivaza.greatestxv.pitch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivaza.core.extensions.load
import com.mivaza.greatestxv.R
import com.mivaza.greatestxv.selection.SelectedGreatestXVTeam

class GreatestXVPitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // Must stay above playerViews; otherwise its findViewById calls would find nothing.
        inflate(context, R.layout.view_greatestxv_pitch, this)
        findViewById<ImageView>(R.id.imgPitch).load(R.drawable.pitch)
    }

    /**
     * Stays null until the host sets it; taps before then do nothing.
     */
    var onPlayerSelected: ((Int) -> Unit)? = null

    /**
     * List order maps index i to pitch position i + 1.
     */
    private val playerViews: List<GreatestXVPlayerOnPitchView> = listOf(
        findViewById(R.id.player1), findViewById(R.id.player2),
        findViewById(R.id.player3), findViewById(R.id.player4),
        findViewById(R.id.player5), findViewById(R.id.player6),
        findViewById(R.id.player7), findViewById(R.id.player8),
        findViewById(R.id.player9), findViewById(R.id.player10),
        findViewById(R.id.player11), findViewById(R.id.player12),
        findViewById(R.id.player13), findViewById(R.id.player14),
        findViewById(R.id.player15)
    )

    init {
        // Runs after playerViews is built. Each listener sits on the slot's imgBackground, not the
        // slot itself.
        playerViews.forEachIndexed { index, view ->
            view.findViewById<View>(R.id.imgBackground).setOnClickListener(PlayerClickListener(index, this))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            findViewById<ImageView>(R.id.imgPitch).load(R.drawable.pitch)
        }
    }

    /**
     * Reads onPlayerSelected at click time, so a callback set after construction is used; index 0
     * reports position 1.
     */
    private class PlayerClickListener(
        private val index: Int,
        private val pitchView: GreatestXVPitchView
    ) : OnClickListener {
        override fun onClick(v: View?) {
            // Pitch positions are numbered from 1
            pitchView.onPlayerSelected?.invoke(index + 1)
        }
    }

    fun bringSelectedToFront(selectedGreatestXVTeam: SelectedGreatestXVTeam) {
        // Only the captain's slot is raised; captain at position 15 raises index 14, and getOrNull
        // ignores positions outside 1 to 15.
        selectedGreatestXVTeam.selectedPlayers.forEach { (playerPosition, player) ->
            if (player.isCaptain) {
                playerViews.getOrNull(playerPosition - 1)?.bringToFront()
            }
        }
    }

    fun setAllHalos(isVisible: Boolean) {
        playerViews.forEach {
            it.setHalo(isVisible)
        }
    }

    fun highlightPosition(position: Int) {
        playerViews.forEach {
            // Matches on each slot's own position number, not its list index; a position that
            // matches no slot dims all fifteen.
            if (position != it.getPlayerPositionNumber()) it.setOpacity(0.5f) else it.setOpacity(1f)
        }
    }

    fun setSquad(selectedGreatestXVTeam: SelectedGreatestXVTeam) {
        playerViews.forEachIndexed { index, view ->
            val player = selectedGreatestXVTeam.selectedPlayers[index+1]
            if (player != null) {
                view.setPlayer(player)
            } else {
                view.showPlaceholder()
            }
        }
    }
}
