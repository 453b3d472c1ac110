package com.mivaza.repository

import com.mivaza.data.R

/**
 * String resources for the fan types and for the territory texts, forwarded from R. The fr values
 * are used for the "FR" territory, the default ones everywhere else; each set fills
 * TerritoryResEntity in its order (general fan, social header, latest news, latest videos).
 */
object ApiConstants {
    const val FAN_HARDCORE = R.string.fan_hardcore
    const val FAN_SOCIAL = R.string.fan_social
    const val FAN_VILLAGER = R.string.fan_villager
    const val FAN_CASUAL = R.string.fan_casual
    const val FAN_UNASSIGNED = R.string.fan_unassigned

    const val frGeneralFan = R.string.territory_fr_general_fan
    const val frSocialHeader = R.string.territory_fr_social_header
    const val frLatestNews = R.string.territory_fr_latest_news
    const val frLatestVideos = R.string.territory_fr_latest_videos

    const val defaultGeneralFan = R.string.territory_general_fan
    const val defaultSocialHeader = R.string.territory_social_header
    const val defaultLatestNews = R.string.territory_latest_news
    const val defaultLatestVideos = R.string.territory_latest_videos
}
