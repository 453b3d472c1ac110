/*
 * Lineups screen that turns the presenter's entities into adapter rows and opens player profiles.
 * The presenter is built with the fixture id and app-wide scheduler and repository dependencies,
 * and it calls back through showLineups and showPlayer.
 */
package com.mivaza.matchcentre.lineups

import android.os.Bundle

import com.mivaza.R
import com.mivaza.content.HeaderItem
import com.mivaza.core.AppDependencies
import com.mivaza.core.BasePresenter
import com.mivaza.core.ItemListAdapter
import com.mivaza.core.extensions.fadeRouterTransaction
import com.mivaza.common.Diffable
import com.mivaza.data.model.LineupEntity
import com.mivaza.matchcentre.ListScreen
import com.mivaza.matchcentre.MatchCentreItem
import com.mivaza.playerprofile.PlayerProfileController

class LineupsController(bundle: Bundle) : ListScreen<LineupsView>(bundle), LineupsView {

    // The substitutes header is inserted after this many entries
    private val starterCount = 15

    override fun showLineups(entities: Collection<LineupEntity>) {
        // Entities are copied into a new list, so inserting the header or placeholder leaves the
        // caller's collection unchanged.
        val list = ArrayList<Diffable>(entities)

        if (entities.isEmpty()) {
            list.add(0, MatchCentreItem(resources?.getString(R.string.empty_lineups) ?: ""))
        } else {
            // Capping at the list size keeps the insert index valid: 20 entries put the header at
            // index 15, while 11 entries put it at index 11, after the last row.
            val count = Math.min(list.size, starterCount)
            list.add(count, HeaderItem(resources?.getString(R.string.substitutes) ?: "Substitutes"))
        }

        adapter.submitList(list)
    }

    override fun showPlayer(playerId: String) {
        parentController?.router?.pushController(PlayerProfileController.newInstance(playerId).fadeRouterTransaction())
    }


    override fun createPresenter(): BasePresenter<LineupsView> {
        return LineupsPresenter(
            fixtureId,
            AppDependencies.schedulerProvider,
            AppDependencies.lineupRepository
        )
    }

    override fun createAdapter(): ItemListAdapter {
        return LineupsAdapter()
    }

    companion object {

        fun create(fixtureId: String): LineupsController {
            val bundle = Bundle()
            bundle.putString("fixture_id", fixtureId)
            return LineupsController(bundle)
        }

    }

}
