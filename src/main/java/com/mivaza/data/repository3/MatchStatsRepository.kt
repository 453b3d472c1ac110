package com.mivaza.data.repository3

import com.mivaza.app.player.PlayerProfileEntity
import e.a.g_2

interface MatchStatsRepository {
    /**
     * Players are grouped under Int keys; no fixture id is taken.
     */
    val players: g_2<Map<Int, List<PlayerProfileEntity>>>
}
