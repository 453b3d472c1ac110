package com.mivaza.mapping

import com.mivaza.data.model.TerritoryResEntity
import com.mivaza.repository.ApiConstants

open class TerritoryEntityMapper
{
    // Only "FR" selects the French channel and keys; any other code, including null or lowercase,
    // gets the defaults.
    open fun mapFrom(countryCode: String? = null): TerritoryResEntity
    {
        return when(countryCode)
        {
            "FR" -> TerritoryResEntity(
                ApiConstants.frChannel,
                ApiConstants.frAccountId,
                ApiConstants.frPlayerId,
                ApiConstants.frPolicyKey
            )

            else -> TerritoryResEntity(
                ApiConstants.defaultChannel,
                ApiConstants.defaultAccountId,
                ApiConstants.defaultPlayerId,
                ApiConstants.defaultPolicyKey
            )
        }
    }
}
