/*
 * Pages a stats screen by stat type: page count and order follow the given list, titles come from
 * the map with an empty fallback, and each page's router gets a PlayerStatsController or
 * TeamStatsController for the shared statId.
 */
package com.mivaza.stats.detail

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.mivaza.app.stats.StatType
import com.mivaza.stats.player.PlayerStatsController
import com.mivaza.stats.team.TeamStatsController

class StatsPagerAdapter(host: Controller,
                        private val statId: String?,
                        statTypes: List<StatType>,
                        private val pageTitleMap: Map<StatType, String>) : RouterPagerAdapter(host) {
  private var statTypes: MutableList<StatType> = statTypes.toMutableList()

  override fun getCount(): Int = statTypes.size

  override fun getPageTitle(position: Int): CharSequence {
    return pageTitleMap[statTypes[position]] ?: ""
  }

  override fun configureRouter(router: Router, position: Int) {
    // Routers that already have a root, such as restored ones, keep their controller instead of
    // getting a second one.
    if (!router.hasRootController()) {
      when (val type = statTypes[position]) {
        StatType.PLAYERS -> router.setRoot(RouterTransaction.with(PlayerStatsController.newInstance(statId, type)))
        StatType.TEAMS -> router.setRoot(RouterTransaction.with(TeamStatsController.newInstance(statId, type)))
      }
    }
  }
}
