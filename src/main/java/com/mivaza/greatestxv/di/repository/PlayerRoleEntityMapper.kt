package com.mivaza.greatestxv.di.repository

import app.common.Converter
import com.mivaza.greatestxv.entity.PlayerRole
import java.util.Locale

class PlayerRoleEntityMapper : Converter<String?, PlayerRole>() {

    override fun mapFrom(from: String?): PlayerRole {
        // Codes are upper-cased with English rules first. Null and any unlisted code map to Coach.
        return when (from?.uppercase(Locale.ENGLISH)) {
            "BR" -> PlayerRole.Flanker
            "CE" -> PlayerRole.Wing
            "FB" -> PlayerRole.Centre
            "FH" -> PlayerRole.ScrumHalf
            "FL" -> PlayerRole.Unassigned
            "HK" -> PlayerRole.Hooker
            "N8" -> PlayerRole.Replacement
            "PR" -> PlayerRole.Prop
            "SH" -> PlayerRole.FlyHalf
            "SR" -> PlayerRole.Lock
            "WI" -> PlayerRole.NumberEight
            "FWD" -> PlayerRole.FullBack
            else -> PlayerRole.Coach
        }
    }
}
