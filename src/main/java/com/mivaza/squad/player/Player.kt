/*
 * Gson-mapped player profile: descriptive strings, two loosely typed fields, then nullable integer
 * tallies such as tries and points.
 */
package com.mivaza.squad.player

import com.google.gson.annotations.SerializedName

/**
 * Without default values there is no no-arg constructor, so Gson builds instances without running
 * it and absent keys stay null; honours and biog take whatever JSON shape arrives, as maps, lists,
 * strings or numbers.
 */
data class Player(
    val id: String?,
    val name: String?,
    val dob: String?,
    val heightm: String?,
    val weightm: String?,
    val heighti: String?,
    val weighti: String?,
    val birthplace: String?,
    val birthcountry: String?,
    val position: String?,
    val honours: Any?,
    val image: String?,
    val thumb: String?,
    val optaid: String?,
    val biog: Any?,
    val start: Int?,
    val used: Int?,
    val sub: Int?,
    @SerializedName("try")
    val tries: Int?,
    val conv: Int?,
    val drop: Int?,
    val pen: Int?,
    val yell: Int?,
    val red: Int?,
    val points: Int?
) {
    /**
     * tries is read from the JSON key try, which is a Kotlin keyword, and prints here as tries.
     */
    override fun toString(): String =
        "SoticPlayer(id=$id, name=$name, dob=$dob, heightm=$heightm, weightm=$weightm, heighti=$heighti, " +
            "weighti=$weighti, birthplace=$birthplace, birthcountry=$birthcountry, position=$position, " +
            "honours=$honours, image=$image, thumb=$thumb, optaid=$optaid, biog=$biog, start=$start, " +
            "used=$used, sub=$sub, tries=$tries, conv=$conv, drop=$drop, pen=$pen, yell=$yell, red=$red, " +
            "points=$points)"
}
