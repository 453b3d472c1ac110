/*
 * Supplies the match-centre ViewPager with four pages, each hosted in its own child router of the
 * host controller through Conductor's RouterPagerAdapter. The Tab enum fixes the page order and
 * count. The adapter creates each page controller lazily from the fixture ids and places it in a
 * router only once. The pager's TabLayout reads its labels from getPageTitle.
 */
package com.mivaza.matchcentre

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.mivaza.R
import com.mivaza.matchcentre.commentary.CommentaryController
import com.mivaza.matchcentre.lineups.LineupsController
import com.mivaza.matchcentre.screen.MatchDataController
import com.mivaza.matchcentre.videos.MatchVideosController

class MatchCentrePagerAdapter(
  private val fixturesSourceId: String,
  private val fixtureId: String,
  private val host: Controller
) : RouterPagerAdapter(host) {

  /**
   * Declaration order sets the page order and the count. getPageTitle and configureRouter index
   * values() by position, so a position at or past the count throws.
   */
  enum class Tab {
    COMMENTARY,
    LINE_UPS,
    MATCH_DATA,
    VIDEO
  }

  /**
   * Each page controller is built once per adapter and reused for every configureRouter call at its
   * position.
   */
  private val commentaryController: CommentaryController by lazy {
    CommentaryController.newInstance(fixturesSourceId, fixtureId)
  }
  private val lineUpsController: LineupsController by lazy {
    LineupsController.create(fixtureId)
  }
  private val matchDataController: MatchDataController by lazy {
    MatchDataController.newInstance(fixtureId)
  }
  private val videoController: MatchVideosController by lazy {
    MatchVideosController.newInstance(fixtureId)
  }

  override fun getCount(): Int {
    return Tab.values().size
  }

  override fun getPageTitle(position: Int): CharSequence? {
    // Each title falls back to a fixed English label when the host controller has no resources.
    return when (Tab.values()[position]) {
      MatchCentrePagerAdapter.Tab.COMMENTARY -> host.resources?.getString(R.string.commentary)
          ?: "Commentary"
      MatchCentrePagerAdapter.Tab.LINE_UPS -> host.resources?.getString(R.string.line_ups)
          ?: "Line Ups"
      MatchCentrePagerAdapter.Tab.MATCH_DATA -> host.resources?.getString(R.string.match_data)
          ?: "Match Data"
      MatchCentrePagerAdapter.Tab.VIDEO -> host.resources?.getString(R.string.video) ?: "Video"
    }
  }

  override fun configureRouter(
    router: Router,
    position: Int
  ) {
    var transaction: RouterTransaction?

    if (!router.hasRootController()) {
      when (Tab.values()[position]) {
        Tab.COMMENTARY -> transaction = RouterTransaction.with(commentaryController)
        Tab.LINE_UPS -> transaction = RouterTransaction.with(lineUpsController)
        Tab.MATCH_DATA -> transaction = RouterTransaction.with(matchDataController)
        Tab.VIDEO -> transaction = RouterTransaction.with(videoController)
      }

      // setRoot makes the chosen controller the only entry in this page's router.
      router.setRoot(transaction)
    }
  }
}
