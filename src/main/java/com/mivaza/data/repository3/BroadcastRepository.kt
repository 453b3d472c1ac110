package com.mivaza.data.repository3

import com.mivaza.model.capture.OptInEntity
import e.a.b_2
import e.a.g_2

interface BroadcastRepository {
    /**
     * Saves the whole list of opt-ins in a single call.
     */
    fun save(items: List<OptInEntity>): b_2

    fun get(): g_2<Collection<OptInEntity>>
}
