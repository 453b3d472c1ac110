/*
 * Turns a decoded playlist result into VideoEntity objects, one per entry in list order,
 * formatting publish times through DateUtils and durations as mm:ss.
 */
package com.mivaza.mapping

import com.mivaza.data.mapper.util.DateUtils
import com.mivaza.data.model.VideoEntity
import com.mivaza.data.response.api.BrightcovePlaylistResult
import org.joda.time.Duration
import java.util.Locale

class BrightcoveMapper
{
    fun mapVideos(brightcoveResult: BrightcovePlaylistResult): Collection<VideoEntity>
    {
        return buildList {
            // A null list yields an empty result; a null entry or a null id throws.
            for (item in brightcoveResult.videos.orEmpty()) {
                val publishedDate = DateUtils.getLocalisedDate(
                    item?.videoPublishedAt.orEmpty(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )

                // Duration is in milliseconds: 125000 prints 02:05, and minutes never wrap, so
                // 3725000 prints 62:05. A missing thumbnail gives an empty URL.
                this += VideoEntity(
                    id = item?.id ?: throw RuntimeException("No video id!"),
                    title = item.title,
                    thumbnailUrl = item.thumbnail
                        ?.firstOrNull()
                        ?.src
                        .orEmpty(),
                    timestamp = publishedDate,
                    duration = (item.duration ?: 0L)
                        .let { Duration(it) }
                        .let { "%02d:%02d".format(Locale.getDefault(), it.standardMinutes, it.standardSeconds % 60) }
                )
            }
        }
    }
}
