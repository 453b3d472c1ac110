/*
 * Gson-mapped identity of one player, read from Play-prefixed JSON keys, with every field an
 * optional string that stays null when its key is absent.
 */
package com.mivaza.data.response.sotic

import com.google.gson.annotations.SerializedName

class PlayerDetails(
    @SerializedName("PlayId")
    val playerId: String? = null,
    @SerializedName("PlayGuid")
    val playerGuid: String? = null,
    @SerializedName("PlayFirstName")
    val firstname: String? = null,
    @SerializedName("PlayKnownAs")
    val knownAs: String? = null,
    @SerializedName("PlaySurname")
    val surname: String? = null,
    @SerializedName("PlayDOB")
    val dob: String? = null,
    @SerializedName("PlayName")
    val fullName: String? = null,
)
