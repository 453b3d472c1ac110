/*
 * Gson model for a team record. Each field reads the JSON key named in its @SerializedName, and
 * stays null when that key is absent.
 */
package com.mivaza.data.response.sotic

import com.google.gson.annotations.SerializedName

class TeamDetails(
    @SerializedName("TmnmTeamId")
    val tmnmTeamId: String? = null,

    @SerializedName("TmnmGuid")
    val tmnmGuid: String? = null,

    @SerializedName("TmnmDisplay")
    val tmnmDisplay: String? = null,

    @SerializedName("TmnmOfficial")
    val tmnmOfficial: String? = null,

    @SerializedName("TmnmShort")
    val tmnmShort: String? = null
)
