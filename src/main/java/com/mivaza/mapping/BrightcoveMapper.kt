package com.mivaza.mapping

import com.mivaza.data.mapper.util.DateUtils
import com.mivaza.data.model.VideoEntity
import com.mivaza.data.response.api.BrightcovePlaylistResult
import k.b.a.h_2
import java.util.Locale

class BrightcoveMapper
{
    fun mapVideos(brightcoveResult: BrightcovePlaylistResult): Collection<VideoEntity>
    {
        return buildList {
            for (item in brightcoveResult.videos.orEmpty()) {
                val publishedDate = DateUtils.getLocalisedDate(
                    item?.videoPublishedAt.orEmpty(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )

                this += VideoEntity(
                    id = item?.id ?: throw RuntimeException("No video id!"),
                    title = item.title,
                    thumbnailUrl = item.thumbnail
                        ?.firstOrNull()
                        ?.src
                        .orEmpty(),
                    publishedDate = publishedDate,
                    duration = (item.duration ?: 0L)
                        .let { h_2(it) }
                        .let { "%02d:%02d".format(Locale.getDefault(), it.g(), it.i() % 60) }
                )
            }
        }
    }
}
