package com.mivaza.core.constants

import com.mivaza.core.R
import com.mivaza.core.ResourceIds

/**
 * String resources of the Greatest XV country and position labels. The country ids are the ones
 * getTeamFlagIcon matches, so a country's name and flag come from the same id.
 */
object CompetitionNames {
    const val COUNTRY_ENG = ResourceIds.england
    const val COUNTRY_FRA = ResourceIds.france
    const val COUNTRY_IRE = ResourceIds.ireland
    const val COUNTRY_ITL = ResourceIds.italy
    const val COUNTRY_SCO = ResourceIds.scotland
    const val COUNTRY_WAL = ResourceIds.wales
    const val COUNTRY_UNKNOWN = R.string.country_unknown

    const val POSITION_BR = R.string.position_back_row
    const val POSITION_CE = R.string.position_centre
    const val POSITION_FB = R.string.position_full_back
    const val POSITION_FH = R.string.position_fly_half
    const val POSITION_FL = R.string.position_flanker
    const val POSITION_HK = R.string.position_hooker
    const val POSITION_N8 = R.string.position_number_eight
    const val POSITION_PR = R.string.position_prop
    const val POSITION_SH = R.string.position_scrum_half
    const val POSITION_SR = R.string.position_second_row
    const val POSITION_WI = R.string.position_wing
    const val POSITION_FWD = R.string.position_forward
    const val POSITION_UNKNOWN = R.string.position_unknown
}
