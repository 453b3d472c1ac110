/*
 * Builds commentary entries from the events of the first fixture result only; any later results in
 * the list are ignored.
 */
package com.mivaza.mapping

import com.mivaza.model.FixturesResult
import com.mivaza.data.model.CommentaryEntity

class EventMapper {

    fun extractEvents(result: List<FixturesResult>): Collection<CommentaryEntity> = mutableListOf<CommentaryEntity>().apply {
        result.firstOrNull()?.events?.forEach {
            // Events with a null or empty description are skipped, but a missing or non-numeric
            // minutes value keeps the event with a null minute.
            if (!it.desc.isNullOrEmpty())
                add(
                    CommentaryEntity(
                        it.minutes?.toIntOrNull(),
                        it.desc
                    )
                )
        }

    }

}
