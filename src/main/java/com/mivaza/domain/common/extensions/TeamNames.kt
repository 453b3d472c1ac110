/*
 * Expands a three-letter team code to a country name; matching is case-sensitive and any other
 * code gives Unknown.
 */
package com.mivaza.domain.common.extensions

fun String.getTeamName(): String {
    return when (this) {
        "ENG" -> "England"
        "FRA" -> "France"
        "IRE" -> "Ireland"
        "ITL" -> "Italy"
        "SCO" -> "Scotland"
        "WAL" -> "Wales"
        else -> "Unknown"
    }
}
