/*
 * Describes one lineup entry for a player. Every value, counts included, is kept as a nullable
 * string, so nothing is parsed as a number.
 */
package com.mivaza.model

/**
 * All twelve properties default to null.
 */
data class LineupItem (
    var playerid: String? = null,
    var firstname: String? = null,
    var surname: String? = null,
    var dob: String? = null,
    var position: String? = null,
    var tries: String? = null,
    var conv: String? = null,
    var drop: String? = null,
    var pen: String? = null,
    var used: String? = null,
    var yellow: String? = null,
    var red: String? = null
) {
    /**
     * Lists all twelve properties under the name SoticLineupItem.
     */
    override fun toString(): String =
        "SoticLineupItem(playerid=$playerid, firstname=$firstname, surname=$surname, dob=$dob, " +
            "position=$position, tries=$tries, conv=$conv, drop=$drop, pen=$pen, used=$used, " +
            "yellow=$yellow, red=$red)"
}
