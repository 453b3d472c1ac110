/*
 * Gives the stats pager one page per StatsCategory value, in declaration order, each backed by a
 * StatsListController for that category. Categories missing from titleMap get an empty title.
 */
package com.mivaza.statistics

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.mivaza.app.stats.StatsCategory

class StatsPagerAdapter(host: Controller, private val titleMap: Map<StatsCategory, String>) : RouterPagerAdapter(host) {

    override fun getCount(): Int {
        return StatsCategory.values().size
    }

    override fun getPageTitle(position: Int): CharSequence {
        val category = StatsCategory.values()[position]
        return titleMap[category] ?: ""
    }

    override fun configureRouter(router: Router, position: Int) {
        // A restored router already has its page, so the root is set only the first time.
        if (!router.hasRootController()) {
            val category = StatsCategory.values()[position]
            router.setRoot(RouterTransaction.with(StatsListController.newInstance(category)))
        }
    }

}
