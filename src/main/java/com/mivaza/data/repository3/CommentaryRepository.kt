/*
 * Streams the commentary entries for one fixture, looked up by its id.
 */
package com.mivaza.data.repository3

import com.mivaza.data.model.CommentaryEntity
import io.reactivex.Flowable

interface CommentaryRepository {
    fun getCommentary(fixtureId: String): Flowable<Collection<CommentaryEntity>>
}
