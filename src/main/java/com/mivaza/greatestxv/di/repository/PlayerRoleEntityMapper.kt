/*
 * Maps a position code to a player role, case-insensitively.
 */
package com.mivaza.greatestxv.di.repository

import app.common.Converter
import com.mivaza.greatestxv.entity.PlayerRole
import java.util.Locale

class PlayerRoleEntityMapper : Converter<String?, PlayerRole>() {

    override fun mapFrom(from: String?): PlayerRole {
        // BR and FL both give Flanker, FWD gives Unassigned, and null or any unlisted code gives
        // Coach, so every input gets a role.
        return when (from?.uppercase(Locale.ENGLISH)) {
            "BR" -> PlayerRole.Flanker
            "CE" -> PlayerRole.Centre
            "FB" -> PlayerRole.FullBack
            "FH" -> PlayerRole.FlyHalf
            "FL" -> PlayerRole.Flanker
            "HK" -> PlayerRole.Hooker
            "N8" -> PlayerRole.NumberEight
            "PR" -> PlayerRole.Prop
            "SH" -> PlayerRole.ScrumHalf
            "SR" -> PlayerRole.Lock
            "WI" -> PlayerRole.Wing
            "FWD" -> PlayerRole.Unassigned
            else -> PlayerRole.Coach
        }
    }
}
