package com.mivaza.data.repository3

import com.mivaza.data.model.LineupEntity
import e.a.g_2

interface BroadcasterRepository {
    /**
     * Lineups are fetched per fixture id, like commentary and match data.
     */
    fun getLineup(fixtureId: String): g_2<Collection<LineupEntity>>
}
