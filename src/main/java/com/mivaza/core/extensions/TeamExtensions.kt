/*
 * Maps a team to its resources: an integer team id selects a flag drawable, while a three-letter
 * abbreviation selects a colour or a watermark-and-icon pair, with unknown teams getting null or a
 * default colour. Also launches an activity in this app's package as a fresh task.
 */
package com.mivaza.core.extensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.mivaza.core.Colors
import com.mivaza.core.Destination
import com.mivaza.core.Drawables
import com.mivaza.core.ResourceIds

/**
 * Starts the activity whose class name is activityName.route, looked up in this context's own
 * package.
 */
fun Context.launchActivity(activityName: Destination) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    // NEW_TASK allows starting from a non-activity context; with CLEAR_TASK the existing task is
    // wiped, so the target becomes its only activity and back does not return to earlier screens.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
    // route must be a fully qualified activity class name; an undeclared one makes startActivity
    // throw ActivityNotFoundException.
    intent.setClassName(packageName, activityName.route)
    startActivity(intent)
}


/**
 * Keyed on integer ids from ResourceIds, unlike the colour and pattern lookups below, which take
 * abbreviations.
 */
fun Context.getTeamFlagIcon(teamId: Int): Drawable? = when (teamId) {
    ResourceIds.england -> {
        ContextCompat.getDrawable(this, Drawables.englandFlag)
    }
    ResourceIds.wales -> {
        ContextCompat.getDrawable(this, Drawables.walesFlag)
    }

    ResourceIds.italy -> {
        ContextCompat.getDrawable(this, Drawables.italyFlag)
    }

    ResourceIds.france -> {
        ContextCompat.getDrawable(this, Drawables.franceFlag)
    }

    ResourceIds.ireland -> {
        ContextCompat.getDrawable(this, Drawables.irelandFlag)
    }

    ResourceIds.scotland -> {
        ContextCompat.getDrawable(this, Drawables.scotlandFlag)
    }

    else -> {
        // Any other id has no flag, so callers must handle null.
        null
    }
}

/**
 * Returns a resolved colour value, not a resource id; matching is exact, so "eng" or "ENG " gets
 * the default team colour.
 */
fun Context.getTeamColour(teamAbbreviation: String): Int {
    return when (teamAbbreviation) {
        "ENG" -> ContextCompat.getColor(this, Colors.england)
        "FRA" -> ContextCompat.getColor(this, Colors.france)
        "IRE" -> ContextCompat.getColor(this, Colors.ireland)
        "ITL" -> ContextCompat.getColor(this, Colors.italy)
        "SCO" -> ContextCompat.getColor(this, Colors.scotland)
        "WAL" -> ContextCompat.getColor(this, Colors.wales)
        else -> ContextCompat.getColor(this, Colors.defaultTeam)
    }
}

/**
 * Uses the same six codes as getTeamColour, but an unknown code returns null instead of a default
 * styling.
 */
fun Context.getTeamPattern(teamAbbreviation: String): PlayerInfoStyling? {
    return when (teamAbbreviation) {
        "ENG" -> PlayerInfoStyling(
                ContextCompat.getDrawable(this, Drawables.englandWatermark),
                ContextCompat.getDrawable(this, Drawables.englandTeamIcon)
        )

        "FRA" -> PlayerInfoStyling(
                ContextCompat.getDrawable(this, Drawables.franceWatermark),
                ContextCompat.getDrawable(this, Drawables.franceTeamIcon)
        )

        "IRE" -> PlayerInfoStyling(
                ContextCompat.getDrawable(this, Drawables.irelandWatermark),
                ContextCompat.getDrawable(this, Drawables.irelandTeamIcon)
        )

        "ITL" -> PlayerInfoStyling(
                ContextCompat.getDrawable(this, Drawables.italyWatermark),
                ContextCompat.getDrawable(this, Drawables.italyTeamIcon)
        )

        "SCO" -> PlayerInfoStyling(
                ContextCompat.getDrawable(this, Drawables.scotlandWatermark),
                ContextCompat.getDrawable(this, Drawables.scotlandTeamIcon)
        )
        "WAL" -> PlayerInfoStyling(
                ContextCompat.getDrawable(this, Drawables.walesWatermark),
                ContextCompat.getDrawable(this, Drawables.walesTeamIcon)
        )

        else -> null
    }
}
