/*
 * View contract for commentary screens: receives commentary batches and the fixture's current
 * state, plus LoadingView's calls.
 */
package com.mivaza.matchcentre.commentary

import com.mivaza.core.LoadingView
import com.mivaza.data.model.CommentaryEntity
import com.mivaza.fixtures.model.FixtureStatus

interface CommentaryView : LoadingView {

    fun displayCommentary(entities: Collection<CommentaryEntity>)

    fun setFixtureState(state: FixtureStatus)
}
