/*
 * Gson model whose errors list supplies TerritoryMapper's first region code.
 */
package com.mivaza.data.response.api

import com.google.gson.annotations.SerializedName

data class TerritoryResponse(
        @SerializedName("errors")
        val restrictions: List<RestrictionResponse>?
)
