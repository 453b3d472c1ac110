/*
 * Shows a fixture's match stats in a swipe-to-refresh list. injectDependencies builds the Dagger
 * component with this controller as the view and fills presenter. loadInitialData and each refresh
 * gesture ask the presenter to load the fixture id kept in args. The presenter answers through
 * showEntities, which rebuilds the whole item list, and through setLoading, which drives the
 * refresh spinner. onDetach clears the presenter.
 */
package com.mivaza.matchcentre.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.R
import com.mivaza.core.BaseController
import com.mivaza.core.CoreApplication
import com.mivaza.data.model.Stat
import com.mivaza.matchcentre.matchdata.MatchDataBasicItem
import com.mivaza.matchcentre.matchdata.MatchDataDividerItem
import com.mivaza.matchcentre.matchdata.MatchDataHeaderItem
import com.mivaza.matchcentre.matchdata.MatchDataPercentageComparisonItem
import com.mivaza.matchcentre.matchdata.MatchDataPercentageContestedItem
import com.mivaza.matchcentre.matchdata.MatchDataTitleItem
import com.mivaza.core.decoration.SpacingItemDecoration
import com.mivaza.matchcentre.screen.di.DaggerMatchCentreComponent
import com.mivaza.utils.EndlessRecyclerView
import javax.inject.Inject

class MatchDataController(args: Bundle) : BaseController(args), MatchCentreView {

    @Inject
    lateinit var presenter: MatchCentrePresenter

    private val adapter = com.xwray.groupie.GroupAdapter<app.ui.items.ItemViewHolder>()

    companion object {
        // The id is stored under "fixture_id", the key that the refresh listener and
        // loadInitialData read back.
        fun newInstance(fixtureId: String) =
            MatchDataController(
                bundleOf("fixture_id" to fixtureId)
            )
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_simple_list, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        val recyclerView: EndlessRecyclerView = view.findViewById(R.id.recycler)

        recyclerView.run {
            adapter = this@MatchDataController.adapter
            // Padding equals the default margin on every side; with clipToPadding off, items
            // scroll through that padding instead of being cut at it.
            clipToPadding = false
            val padding = view.resources.getDimension(R.dimen.default_margin).toInt()
            setPadding(padding, padding, padding, padding)
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(SpacingItemDecoration(padding))
        }

        val swipeRefreshLayout: SwipeRefreshLayout = view.findViewById(R.id.swipe_refresh)
        swipeRefreshLayout.setOnRefreshListener {
            val fixtureId = args.getString("fixture_id")
            // A missing id becomes an empty string, so loadFixture always receives a non-null
            // value.
            presenter.loadFixture(fixtureId.orEmpty())

        }
    }

    override fun loadInitialData(view: View) {
        super.loadInitialData(view)
        val fixtureId = args.getString("fixture_id")
        presenter.loadFixture(fixtureId.orEmpty())
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        presenter.clear()
    }

    /**
     * Builds the list as one header, then for each map entry a divider, a title for the key and
     * one row per stat; for {1: [basic, contested]} that is five items. The when must stay
     * exhaustive over Stat, so a new subtype will not compile until it is given a row type.
     */
    override fun showEntities(entities: Map<Int, List<Stat>>) {
        adapter.update(
            mutableListOf<app.ui.items.BaseItemAdapter>().apply {
                add(MatchDataHeaderItem())
                entities.forEach { entry ->
                    add(MatchDataDividerItem())
                    add(MatchDataTitleItem(entry.key))
                    entry.value.forEach { stat ->
                        add(
                            when (stat) {
                                is Stat.BasicStat -> MatchDataBasicItem(stat)
                                is Stat.PercentageComparisonStat -> MatchDataPercentageComparisonItem(stat)
                                is Stat.PercentageContestedStat -> MatchDataPercentageContestedItem(stat)
                            }
                        )
                    }
                }
            }
        )
    }

    override fun setLoading(loading: Boolean) {
        // The safe calls skip the update when the controller has no view.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = loading
    }

    override fun injectDependencies(context: Context) {
        super.injectDependencies(context)
        // Passes this controller as the MatchCentreView together with the app-wide component, then
        // hands this controller to onResult.
        DaggerMatchCentreComponent.factory()
            .build(this, CoreApplication.coreComponentOf(context))
            .onResult(this)

    }
}
