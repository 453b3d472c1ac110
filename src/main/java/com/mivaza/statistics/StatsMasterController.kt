/*
 * Hosts the stats screen as tabbed pages through StatsPagerAdapter, with one StatsListController
 * per category. Each time its view is bound, it builds a fresh adapter with page titles from
 * string resources. It also reports a screen view to analytics on every bind.
 */
package com.mivaza.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bluelinelabs.conductor.Controller.RetainViewMode
import com.mivaza.R
import com.mivaza.core.AppDependencies
import com.mivaza.core.BaseController
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.app.stats.StatsCategory
import com.mivaza.analytics.AnalyticsScreenTracker
import com.mivaza.analytics.LegacyAnalyticsTracker
import kotlinx.android.synthetic.main.controller_stats_list_master.view.*

class StatsMasterController(bundle: Bundle?) : BaseController(bundle) {

    // Rebuilt on every bind and null until the first bindView.
    private var pagerAdapter: StatsPagerAdapter? = null

    // Created on first use, so no tracker exists until the first bind.
    private val analyticsTracker: AnalyticsScreenTracker by lazy {
        LegacyAnalyticsTracker(AppDependencies.legacyTrackerProvider)
    }

    init {
        retainViewMode = RetainViewMode.RETAIN_DETACH
    }

    private fun setupViewPager(view: View) {
        pagerAdapter = StatsPagerAdapter(this, mapOf(
                StatsCategory.ATTACKING to view.context.getString(R.string.attacking),
                StatsCategory.DEFENDING to view.context.getString(R.string.defending)
        ))

        view.pager.adapter = pagerAdapter
        // If the layout has no tabs view, the pager still works without tab titles.
        view.tabs?.setupWithViewPager(view.pager)
    }

    override fun findImageView(view: View): ImageView? {
        return view.image
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_stats_list_master, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)

        setupViewPager(view)
        // Skipped when resources are unavailable. activity!! throws if the controller has no
        // activity at that point.
        resources?.let {
            analyticsTracker.trackScreen(activity!!, ScreenAnalyticsEntity(it.getString(R.string.analytics_tournament_stats)))
        }
    }

}
