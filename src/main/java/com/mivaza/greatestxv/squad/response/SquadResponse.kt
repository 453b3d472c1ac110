/*
 * Gson models for a squad payload: the content list maps to players, each with optional id,
 * position code, headshot, name, nationality and team metadata.
 */
package com.mivaza.greatestxv.squad.response

import com.google.gson.annotations.SerializedName

data class SquadResponse(
    @SerializedName("content")
    val players: List<PlayerResponse>
) {

    /**
     * Each property is nullable, so keys missing from a player entry can be read as null.
     */
    data class PlayerResponse(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("position")
        val positionCode: String?,
        @SerializedName("headshot")
        val headshot: Headshot?,
        @SerializedName("title")
        val playerName: String?,
        @SerializedName("nationality")
        val playerNationality: String?,
        @SerializedName("metadata")
        val team: TeamResponse?,
    )

    data class Headshot(
        @SerializedName("onDemandUrl")
        val url: String,
    )

    /**
     * On deserialization Gson fills id from either Abbreviation or abbreviation.
     */
    data class TeamResponse(
        @SerializedName(value = "Abbreviation", alternate = ["abbreviation"])
        val id: String?
    )
}
