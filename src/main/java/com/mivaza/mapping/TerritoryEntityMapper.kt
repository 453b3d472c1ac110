package com.mivaza.mapping

import com.mivaza.data.model.TerritoryResEntity
import com.mivaza.repository.ApiConstants

open class TerritoryEntityMapper
{
    // Only "FR" selects the French texts; any other code, including null or lowercase,
    // gets the defaults.
    open fun mapFrom(countryCode: String? = null): TerritoryResEntity
    {
        return when(countryCode)
        {
            "FR" -> TerritoryResEntity(
                ApiConstants.frGeneralFan,
                ApiConstants.frSocialHeader,
                ApiConstants.frLatestNews,
                ApiConstants.frLatestVideos
            )

            else -> TerritoryResEntity(
                ApiConstants.defaultGeneralFan,
                ApiConstants.defaultSocialHeader,
                ApiConstants.defaultLatestNews,
                ApiConstants.defaultLatestVideos
            )
        }
    }
}
