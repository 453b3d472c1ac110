/*
 * Contract for the home screen, with one call per section such as territory, competition,
 * countdown, promo, videos, news, favourite-team news and headline. Show calls fill a section,
 * hide calls clear it, and open calls move to another tab, page or site.
 */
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
interface HomeView :
  LoadingView,
  VideoSelectionListener,
  NewsItemOpener,
  FixtureClickListener,
  Retryable {

  fun showTerritory(territory: TerritorySupport)

  fun showCompetition(competition: FixturesInfoEntity)

  fun showCountdown(date: org.joda.time.DateTime)

  /**
   * Takes the item CompetitionItemMapper builds, whose text fields are empty rather than null.
   */
  fun showPromo(promo: CompetitionItem)

  fun showFantasyPromo()

  fun hideNewsList()

  fun hideVideos()

  fun showVideos(videos: Collection<VideoEntity>)

  /**
   * Has the same shape TeamNewsPairMapper emits, so its output can be passed straight in.
   */
  fun showFavouriteTeamNews(teamNews: Pair<TeamRes, Collection<NewsEntity>>)

  fun hideFavouriteTeamNews()

  fun hidePromo()

  fun hideCountdown()

  fun openVideosTab()

  fun openMatchesTab()

  fun openNewsList()

  fun showNewsList(news: Collection<NewsEntity>)

  fun hideHeadline()

  fun openFantasySite()

  fun openHtml(htmlBody: String)

  fun openUrl(url: String)

  fun showHeadline(news: NewsEntity)
}
