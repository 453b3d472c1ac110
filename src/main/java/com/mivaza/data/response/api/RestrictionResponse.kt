/*
 * One entry of the errors list; client_geo carries the region code TerritoryMapper reads.
 */
package com.mivaza.data.response.api

import com.google.gson.annotations.SerializedName

data class RestrictionResponse(
        @SerializedName("client_geo")
        val regionCode: String? = null
)
