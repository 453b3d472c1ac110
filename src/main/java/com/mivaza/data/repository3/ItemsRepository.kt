package com.mivaza.data.repository3

import com.mivaza.data.model.CommentaryEntity
import e.a.g_2

interface ItemsRepository {
    /**
     * Commentary is keyed only by fixture id, with no paging parameters.
     */
    fun getCommentary(fixtureId: String): g_2<Collection<CommentaryEntity>>
}
