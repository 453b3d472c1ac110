/*
 * Contract that streams squads as player-profile lists keyed by Int.
 */
package com.mivaza.data.repository3

import com.mivaza.app.player.PlayerProfileEntity
import io.reactivex.Flowable

interface SquadRepository {
    val squads: Flowable<Map<Int, List<PlayerProfileEntity>>>
}
