/*
 * Gathers drawable ids in one object as const vals, so Kotlin copies each value into the code that
 * reads it.
 */
package com.mivaza.core

/**
 * Team and territory drawables of the core module, forwarded from R.
 */
object Drawables {
    /**
     * Flags, watermarks and team icons list the same six teams in the same order, so one team's
     * images sit at matching positions in each group.
     */
    const val englandFlag = R.drawable.flag_england
    const val franceFlag = R.drawable.flag_france
    const val irelandFlag = R.drawable.flag_ireland
    const val italyFlag = R.drawable.flag_italy
    const val scotlandFlag = R.drawable.flag_scotland
    const val walesFlag = R.drawable.flag_wales

    const val englandWatermark = R.drawable.watermark_england
    const val franceWatermark = R.drawable.watermark_france
    const val irelandWatermark = R.drawable.watermark_ireland
    const val italyWatermark = R.drawable.watermark_italy
    const val scotlandWatermark = R.drawable.watermark_scotland
    const val walesWatermark = R.drawable.watermark_wales

    const val englandTeamIcon = R.drawable.team_icon_england
    const val franceTeamIcon = R.drawable.team_icon_france
    const val irelandTeamIcon = R.drawable.team_icon_ireland
    const val italyTeamIcon = R.drawable.team_icon_italy
    const val scotlandTeamIcon = R.drawable.team_icon_scotland
    const val walesTeamIcon = R.drawable.team_icon_wales

    /**
     * Territory images come in a first and a second set, each with an Fr and an Other variant;
     * nothing here picks between them.
     */
    const val firstTerritoryFr = R.drawable.territory_first_fr
    const val firstTerritoryOther = R.drawable.territory_first_other
    const val secondTerritoryFr = R.drawable.territory_second_fr
    const val secondTerritoryOther = R.drawable.territory_second_other
}
