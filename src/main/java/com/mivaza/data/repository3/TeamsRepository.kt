package com.mivaza.data.repository3

import com.mivaza.data.model.TeamRes
import com.mivaza.model.capture.FanItem
import e.a.b_2
import e.a.g_2
import e.a.j_2

/**
 * Backs TeamUseCase, ChannelUseCase and AllChannelsUseCase, one member each.
 */
interface TeamsRepository {
    val all: g_2<Collection<FanItem>>

    fun save(item: FanItem): b_2

    val team: j_2<TeamRes>

    fun get(): g_2<FanItem>
}
