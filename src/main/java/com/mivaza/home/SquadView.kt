package com.mivaza.home

import com.mivaza.content.news.NewsItemOpener
import com.mivaza.content.video.VideoSelectionListener
import com.mivaza.core.LoadingView
import com.mivaza.core.callback.Retryable
import com.mivaza.data.model.NewsEntity
import com.mivaza.data.model.TeamRes
import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.model.VideoEntity
import com.mivaza.app.menu.MenuItem.CompetitionItem
import com.mivaza.fixtures.model.FixturesInfoEntity
import com.mivaza.fixtures.list.FixtureClickListener

/**
 * Implementers must also handle loading, video selection, news opening, fixture clicks and retry
 * through the inherited interfaces.
 */
interface SquadView :
  LoadingView,
  VideoSelectionListener,
  NewsItemOpener,
  FixtureClickListener,
  Retryable {

  fun showTeam(team: TerritorySupport)

  fun showCompetition(competition: FixturesInfoEntity)

  fun showDate(calendar: org.joda.time.DateTime)

  fun setFilter(filter: CompetitionItem)

  fun showLoading()

  fun hideLoading()

  fun showContent()

  fun showFixtures(fixtures: Collection<VideoEntity>)

  fun showGroupedPlayers(groupedPlayers: Pair<TeamRes, Collection<NewsEntity>>)

  fun showEmpty()

  fun hideEmpty()

  fun showError()

  fun hideError()

  fun showRetry()

  fun hideRetry()

  fun showPlayers(players: Collection<NewsEntity>)

  fun showSubstitutes()

  fun refresh()

  fun showMessage(message: String)

  fun showTitle(title: String)

  fun showPlayer(player: NewsEntity)
}
