/*
 * Derives a TerritorySupport from the first restriction's region code, uppercased, with texts
 * chosen by TerritoryEntityMapper.
 */
package com.mivaza.mapping

import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.response.api.TerritoryResponse
import java.util.Locale

class TerritoryMapper(
        private val territoryResEntityMapper: TerritoryEntityMapper
) {

    fun mapTerritory(territoryResponse: TerritoryResponse) : TerritorySupport {
        val countryCode = territoryResponse.restrictions?.firstOrNull()?.regionCode?.uppercase(Locale.ENGLISH)

        val territoryRes = territoryResEntityMapper.mapFrom(countryCode)

        // Only the six listed codes are Supported, with the code passed as the Locale's language.
        // Uppercasing lets "fr" match, and null falls to RestOfTheWorld.
        return when (countryCode) {
            in setOf("GB", "UK", "IE", "US", "FR" , "IT") -> TerritorySupport.Supported(Locale(countryCode), territoryRes)
            else -> TerritorySupport.RestOfTheWorld(territoryRes)

        }
    }

}
