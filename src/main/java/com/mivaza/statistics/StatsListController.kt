/*
 * Shows one stats category as a swipe-to-refresh list, filled by a presenter built from the
 * category in the arguments. The presenter calls showStats with results, setLoading around loads,
 * and showStatDetail for taps on this category's rows. Pulling to refresh only posts a
 * RefreshRequestedEvent on the EventBus.
 */
package com.mivaza.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bluelinelabs.conductor.Controller.RetainViewMode
import com.mivaza.R
import com.mivaza.core.AppDependencies
import com.mivaza.core.BaseMvpController
import com.mivaza.core.BasePresenter
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.RefreshRequestedEvent
import com.mivaza.core.extensions.fadeRouterTransaction
import com.mivaza.common.Diffable
import com.mivaza.app.stats.StatsCategory
import com.mivaza.app.stats.StatsEntity
import com.mivaza.matchcentre.MatchCentreItem
import com.mivaza.stats.detail.StatsDetailController
import kotlinx.android.synthetic.main.controller_fixtures_list.view.*

class StatsListController(bundle: Bundle?) : BaseMvpController<StatsListView>(bundle), StatsListView {

    // Falls back to ATTACKING when there are no arguments or the stored value is not a
    // StatsCategory.
    private val category: StatsCategory = bundle?.getSerializable(ARG_CATEGORY) as? StatsCategory ?: StatsCategory.ATTACKING
    // The adapter lives as long as the controller and is attached again to each new view in
    // bindView.
    private val adapter = StatsListAdapter()

    init {
        // Conductor keeps this view alive while the controller is detached, for example when its
        // pager page goes off screen.
        retainViewMode = RetainViewMode.RETAIN_DETACH
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_fixtures_list, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)

        view.recycler.adapter = adapter
        view.recycler.layoutManager = LinearLayoutManager(activity)

        view.swipeRefresh.setOnRefreshListener(RefreshListener)
        view.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
    }

    override fun createPresenter(): BasePresenter<StatsListView> {
        return StatsListPresenter(category, AppDependencies.schedulerProvider, AppDependencies.statsRepository)
    }

    override fun showStatDetail(stat: StatsEntity) {
        // Throws if the view is gone. The name resource is resolved here so the detail screen
        // receives a plain string.
        val statName = requireNotNull(view?.context).getString(stat.nameRes)
        // The detail is pushed on the parent controller's router rather than on this page's own
        // router, so it covers the whole tabbed screen. With no parent, nothing happens.
        parentController?.router?.pushController(
                StatsDetailController.newInstance(stat.statId, statName, stat.statTypes).fadeRouterTransaction()
        )
    }

    override fun setLoading(loading: Boolean) {
        view?.swipeRefresh?.isRefreshing = loading
        view?.recycler?.resetLoading()
    }

    override fun showStats(stats: Collection<StatsEntity>) {
        // toMutableList makes a copy, so the placeholder added below never changes the caller's
        // collection.
        val statList = stats.toMutableList<Diffable>()

        // An empty result shows a single MatchCentreItem row with the empty text instead of a
        // blank list. Without resources that text is an empty string.
        if (statList.isEmpty()) {
            val emptyMessage = resources?.getString(R.string.empty) ?: ""
            statList.add(MatchCentreItem(emptyMessage))
        }

        adapter.submitList(statList)
    }

    private object RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            EventBus.post(RefreshRequestedEvent())
        }
    }

    companion object {
        private const val ARG_CATEGORY = "com.mivaza.category"

        fun newInstance(category: StatsCategory): StatsListController {
            val args = Bundle().apply {
                putSerializable(ARG_CATEGORY, category)
            }

            return StatsListController(args)
        }
    }

}
