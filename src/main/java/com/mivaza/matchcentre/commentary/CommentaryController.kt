/*
 * Commentary screen that builds its presenter and adapter from AppDependencies and turns each
 * commentary batch into a list. The presenter's fixture stream calls setFixtureState before the
 * matching commentary reaches displayCommentary. The cached state then decides whether a live
 * header is shown. The Factory packs both ids into the Bundle arguments.
 */
package com.mivaza.matchcentre.commentary

import android.os.Bundle
import com.mivaza.R
import com.mivaza.content.HeaderItem
import com.mivaza.core.AppDependencies
import com.mivaza.core.BasePresenter
import com.mivaza.core.ItemListAdapter
import com.mivaza.common.Diffable
import com.mivaza.data.model.CommentaryEntity
import com.mivaza.fixtures.model.FixtureStatus
import com.mivaza.matchcentre.ListScreen
import com.mivaza.matchcentre.MatchCentreItem

class CommentaryController(bundle: Bundle) : ListScreen<CommentaryView>(bundle), CommentaryView {

    /**
     * Stays null until the presenter reports a state; null counts as not complete.
     */
    private var fixtureState: FixtureStatus? = null

    override fun createPresenter(): BasePresenter<CommentaryView> = CommentaryPresenter(
            fixturesSourceId,
            fixtureId,
            AppDependencies.schedulerProvider,
            AppDependencies.commentaryRepository,
            AppDependencies.fixturesRepository)

    override fun createAdapter(): ItemListAdapter = CommentaryAdapter()

    /**
     * Example: with no entities the list is just the empty hint. With entities while the state is
     * null or LIVE-like, a header goes first. With entities once the state is COMPLETE, the
     * entities appear alone.
     */
    override fun displayCommentary(entities: Collection<CommentaryEntity>) {
        val items = ArrayList<Diffable>(entities)

        if (entities.isEmpty()) {
            // orEmpty gives a blank hint when resources is null, so an item is still shown.
            val emptyHint = resources?.getString(R.string.empty_commentary).orEmpty()
            items.add(0, MatchCentreItem(emptyHint))
        } else if (fixtureState != FixtureStatus.COMPLETE) {
            val commentaryHint = resources?.getString(R.string.live_commentary).orEmpty()
            items.add(0, HeaderItem(commentaryHint))
        }

        adapter.submitList(items)
    }

    override fun setFixtureState(state: FixtureStatus) {
        this.fixtureState = state
    }

    companion object Factory {

        /**
         * The ids travel only as Bundle strings under these two keys.
         */
        fun newInstance(fixturesSourceId: String, fixtureId: String): CommentaryController = with(Bundle()) {
            putString("fixtures_source_id", fixturesSourceId)
            putString("fixture_id", fixtureId)
            CommentaryController(this)
        }
    }
}
