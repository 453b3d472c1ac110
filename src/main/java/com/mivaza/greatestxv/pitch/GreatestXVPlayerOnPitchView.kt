/*
 * A ConstraintLayout that shows one pitch slot, either as an empty placeholder or as a chosen
 * player with headshot, country pill, name and captain styling. init inflates the layout, copies
 * the optional positionLabel and positionNumber attributes into their text views and loads the
 * placeholder image. setPlayer then runs bindPlayer, setNameText and setCaptainLayout in that
 * order, while showPlaceholder swaps the same child views back and clears the captain styling.
 * Child views are looked up by id on every call rather than held in fields.
 */
package com.mivaza.greatestxv.pitch

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.mivaza.core.extensions.getTeamColour
import com.mivaza.core.extensions.gone
import com.mivaza.core.extensions.load
import com.mivaza.core.extensions.loadWithMeasurements
import com.mivaza.core.extensions.visible
import com.mivaza.core.extensions.visibleIfTrueGoneIfFalse
import com.mivaza.greatestxv.R
import com.mivaza.greatestxv.entity.SquadPlayerEntity

/**
 * View used when displaying an individual player on the pitch.
 * Handles the following player states:
 *  - Selected
 *  - Not selected / Placeholder
 *  - Captain
 */
class GreatestXVPlayerOnPitchView @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation must come before applyAttributes, because the attributes are written into text
     * views that exist only once the layout is inflated.
     */
    init {
        inflate(context, R.layout.view_greatestxv_player, this)

        attrs?.let {
            applyAttributes(it)
        }

        // The placeholder image is loaded only here, so showPlaceholder just makes it visible
        // again.
        findViewById<ImageView>(R.id.imgPlaceholder).load(R.drawable.ic_rugby_player_placeholder)
    }

    fun setOpacity(opacity: Float) {
        // Setting alpha on the container fades every child view together.
        alpha = opacity
    }

    fun setHalo(show: Boolean) {
        findViewById<View>(R.id.halo).visibleIfTrueGoneIfFalse(show)
    }

    fun setPlayer(entity: SquadPlayerEntity) {
        bindPlayer(entity)
        setNameText(entity)
        // Order matters: bindPlayer sets positionBackground to position_selected, and
        // setCaptainLayout then replaces it with the captain background when the player is
        // captain.
        setCaptainLayout(entity.isCaptain)
    }

    fun showPlaceholder() {
        findViewById<AppCompatTextView>(R.id.tvPositionLabel).visible()
        findViewById<ImageView>(R.id.imgPlaceholder).visible()
        findViewById<ImageView>(R.id.imgHeadshot).gone()
        findViewById<TextView>(R.id.tvPositionNumber).gone()
        findViewById<ImageView>(R.id.add_badge).visible()
        findViewById<TextView>(R.id.tvCountry).gone()
        findViewById<ImageView>(R.id.imgCaptainIcon).gone()
        findViewById<AppCompatTextView>(R.id.tvName).gone()
        findViewById<View>(R.id.headshotOutline).setBackgroundResource(R.drawable.greatestxv_headshot_outline_unselected)

        // This also sets positionBackground to position_selected and the name colour back to
        // black, so no captain styling is left on an empty slot.
        setCaptainLayout(false)
    }

    fun getPlayerPositionNumber(): Int {
        // The number comes only from the positionNumber attribute, so a missing or non-numeric
        // value makes toInt throw NumberFormatException.
        return findViewById<TextView>(R.id.tvPositionNumber).text.toString().toInt()
    }

    private fun bindPlayer(player: SquadPlayerEntity) {
        findViewById<ImageView>(R.id.imgPlaceholder).gone()
        findViewById<ImageView>(R.id.imgHeadshot).visible()
        findViewById<ImageView>(R.id.add_badge).gone()
        findViewById<TextView>(R.id.tvPositionNumber).visible()
        setTeamColour(player)
        // The country's string resource id is passed straight to setText, which resolves it to the
        // localised name.
        findViewById<TextView>(R.id.tvCountry).setText(player.country.nameResourceId)
        findViewById<TextView>(R.id.tvCountry).visible()
        findViewById<View>(R.id.headshotOutline).setBackgroundResource(R.drawable.greatestxv_headshot_outline_selected)
        // The circleCrop option makes the headshot round to match the headshot outline.
        findViewById<ImageView>(R.id.imgHeadshot).loadWithMeasurements(
            player.headshotUrl, RequestOptions().circleCrop()
        )
        findViewById<View>(R.id.positionBackground).setBackgroundResource(R.drawable.position_selected)
    }

    /**
     * SRC_ATOP keeps the pill's shape and transparency but paints its opaque pixels in the team
     * colour. If getDrawable returns null, the country view's background is cleared.
     */
    private fun setTeamColour(player: SquadPlayerEntity) {

        // Get the pill drawable
        val drawable = ContextCompat.getDrawable(context, R.drawable.pill_shape)

        // Tint the drawable
        drawable?.colorFilter = PorterDuffColorFilter(
            context.getTeamColour(player.teamEntity.abbreviationId), PorterDuff.Mode.SRC_ATOP
        )

        // Apply the tinted drawable to the TextView
        findViewById<TextView>(R.id.tvCountry).background = drawable
    }

    private fun setNameText(player: SquadPlayerEntity) {
        // Hiding the position label leaves only the player's name showing in the slot.
        findViewById<AppCompatTextView>(R.id.tvPositionLabel).gone()
        findViewById<AppCompatTextView>(R.id.tvName).apply {
            visible()
            text = player.name
        }
    }

    /**
     * A captain gets the captain icon, the captain position background and a fire_brick name;
     * anyone else gets position_selected, no icon and a black name.
     */
    private fun setCaptainLayout(captain: Boolean) {
        if (captain) {
            findViewById<ImageView>(R.id.imgCaptainIcon).visible()
            findViewById<View>(R.id.positionBackground)
                .setBackgroundResource(R.drawable.position_bg_captain_selected)
        } else {
            findViewById<View>(R.id.positionBackground)
                .setBackgroundResource(R.drawable.position_selected)
            findViewById<ImageView>(R.id.imgCaptainIcon).gone()
        }

        findViewById<AppCompatTextView>(R.id.tvName).setTextColor(
            ContextCompat.getColor(
                context, if (captain) R.color.fire_brick else R.color.black
            )
        )
    }


    /**
     * A missing attribute makes getString return null, which leaves that text view empty.
     */
    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.GreatestXVPlayerOnPitchView, 0, 0
        )

        try {
            findViewById<AppCompatTextView>(R.id.tvPositionLabel).text =
                typedArray.getString(R.styleable.GreatestXVPlayerOnPitchView_positionLabel)

            findViewById<TextView>(R.id.tvPositionNumber).text =
                typedArray.getString(R.styleable.GreatestXVPlayerOnPitchView_positionNumber)

        } finally {
            // Recycling in finally returns the TypedArray even if setting a text view throws.
            typedArray.recycle()
        }
    }

}
