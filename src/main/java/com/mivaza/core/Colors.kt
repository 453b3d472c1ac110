package com.mivaza.core

/**
 * Team colours of the core module, forwarded from R.
 */
object Colors {
    const val england = R.color.england_primary
    const val france = R.color.france_primary
    const val ireland = R.color.ireland_primary
    const val italy = R.color.italy_primary
    const val scotland = R.color.scotland_primary
    const val wales = R.color.wales_primary
    const val defaultTeam = R.color.default_team
}
