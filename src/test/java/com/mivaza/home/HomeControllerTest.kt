/*
 * Checks Home, the root of MainActivity, against TestApp's server data on a very tall screen, so
 * every section is laid out. home starts the activity and waits for the first load to end, and
 * section finds a row of Home's list by a view id that row holds. Each test then reads texts or
 * taps a button, and looks at the top controller, the bottom tab or the started intent. Some tests
 * change the data files the server reads, the clock, or the saved favourite, and restore them in
 * finally so later tests see the usual state.
 */
package com.mivaza.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.MainActivity
import com.mivaza.R
import com.mivaza.TestApp
import com.mivaza.all
import com.mivaza.content.ContentItemView
import com.mivaza.content.news.NewsController
import com.mivaza.content.news.article.ArticleController
import com.mivaza.content.video.VideoListController
import com.mivaza.core.AppDependencies
import com.mivaza.fixtures.MatchesController
import com.mivaza.matchcentre.MatchCentreController
import com.mivaza.more.MoreScreens
import com.mivaza.model.capture.FanItem
import com.mivaza.repository.FavouritesDataStore
import com.mivaza.videoplayer.VideoActivity
import com.mivaza.webview.WebViewController
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Home, MainActivity's root: its sections show the content server's data, and each tap does its job. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class HomeControllerTest {

    /**
     * Set by home so closeScreens can reach the router after each test; it stays null if a test
     * never opened Home.
     */
    private var activity: Activity? = null

    /** Destroys this test's screens, so that their presenters stop listening on the shared event bus. */
    @After
    fun closeScreens() {
        activity?.let { TestApp.router(it).setBackstack(emptyList(), null) }
    }

    /**
     * Waits for the spinner to stop, so the sections hold loaded data when a test reads them.
     */
    private fun home(): MainActivity = TestApp.main().also { activity = it; TestApp.idleUntil { !refreshing(it) } }

    private fun refreshing(activity: Activity) = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing

    private fun rows(activity: Activity): List<View> =
        activity.findViewById<RecyclerView>(R.id.recycler).let { recycler -> (0 until recycler.childCount).map { recycler.getChildAt(it) } }

    /**
     * Every view with the id under view, in the order all() returns them. The cast fails if such a
     * view isn't a TextView.
     */
    private fun texts(view: View, id: Int): List<String> = view.all().filter { it.id == id }.map { (it as TextView).text.toString() }

    /** The section (row of Home's list) that holds a view with [id]. */
    private fun section(activity: Activity, id: Int): View = rows(activity).first { it.findViewById<View>(id) != null }

    /** The news card titled [title]. */
    private fun newsItem(activity: Activity, title: String): View =
        rows(activity).flatMap { it.all() }.first { it is ContentItemView && texts(it, R.id.title) == listOf(title) }

    private fun tap(view: View) {
        // performClick returns false when no click listener ran, so the assertion catches a tap
        // that did nothing.
        assertTrue(view.performClick())
        TestApp.idleFor(200)
    }

    @Test
    fun showsTheCurrentRoundsFixturesTheNewsTheVideosAndThePromo() {
        val activity = home()
        val fixtures = section(activity, R.id.card)
        // Round views without text are dropped, leaving a single label for the round.
        assertEquals(listOf("Round 2"), texts(fixtures, R.id.round).filter { it.isNotEmpty() })
        assertEquals(listOf("England", "France", "Scotland"), texts(fixtures, R.id.homeName))
        assertEquals(listOf("Wales", "Ireland", "Italy"), texts(fixtures, R.id.awayName))
        assertEquals(listOf("Preview: France and Ireland meet under the lights in Paris"),
            texts(section(activity, R.id.contentView), R.id.title))
        // The row with exactly two titles is taken as the news section.
        assertEquals(listOf("England claim bonus-point win over Wales", "Scotland name uncapped trio for the February trip"),
            rows(activity).map { texts(it, R.id.title) }.first { it.size == 2 })
        assertEquals(listOf("Build-up: France v Ireland", "Highlights: England 31-19 Wales", "Highlights: Ireland 24-17 Scotland"),
            texts(section(activity, R.id.videoCardLayout), R.id.video_title))
        assertEquals(listOf("Pick your Greatest XV"), texts(section(activity, R.id.promo_title), R.id.promo_title))
        // A live match is on, so there is no countdown
        assertTrue(rows(activity).none { it.findViewById<View>(R.id.clock) != null })
    }

    @Test
    fun showsACountdownToTheNextMatchWhenNoneIsLive() {
        val feed = File(TestApp.data, "feeds/415.json")
        val original = feed.readText()
        // Freezes Joda's clock at 1 February 2027 00:00 UTC. Kick-off on 6 February is then 5 days
        // away, which the days switcher must show.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2027, 2, 1, 0, 0, DateTimeZone.UTC).millis)
        try {
            // Turning the live status into fixture makes Home show a countdown; finally writes the
            // file back, because other tests expect a live match.
            feed.writeText(original.replace("\"status\": \"live\"", "\"status\": \"fixture\""))
            val activity = home()
            // Scotland v Italy kicks off on 6 February 2027
            val days = section(activity, R.id.clock).findViewById<TextSwitcher>(R.id.countdown_days)
            assertEquals("5", (days.currentView as TextView).text.toString())
        } finally {
            feed.writeText(original)
            // Puts Joda back on the system clock for later tests.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun newsItemOpensItsArticle() {
        val activity = home()
        tap(newsItem(activity, "England claim bonus-point win over Wales"))
        val top = TestApp.top(activity)
        assertTrue(top is ArticleController)
        // The tapped card's post id reaches the article as its com.mivaza.news.id argument.
        assertEquals("9102", top!!.args.getString("com.mivaza.news.id"))
    }

    @Test
    fun newsViewMoreOpensTheNewsList() {
        val activity = home()
        val news = rows(activity).first { texts(it, R.id.title).size == 2 }
        tap(news.findViewById(R.id.btnViewMore))
        assertTrue(TestApp.top(activity) is NewsController)
        // A backstack of 2 shows the news list was pushed over Home, unlike the tab buttons below,
        // which leave one controller.
        assertEquals(2, TestApp.router(activity).backstackSize)
    }

    @Test
    fun videoStartsThePlayerWithItsId() {
        val activity = home()
        // findViewById returns the section itself when its own id matches, so this taps the whole
        // video card.
        tap(section(activity, R.id.videoCardLayout).findViewById(R.id.videoCardLayout))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        assertEquals("6390000000004", started.getStringExtra("video_id"))
    }

    @Test
    fun videosViewMoreSelectsTheVideosTab() {
        val activity = home()
        tap(section(activity, R.id.videoCardLayout).findViewById(R.id.btnViewMore))
        assertEquals(R.id.videos, activity.bottomNavigation!!.selectedItemId)
        assertTrue(TestApp.top(activity) is VideoListController)
        // Selecting the tab replaces Home, so one controller remains in the backstack.
        assertEquals(1, TestApp.router(activity).backstackSize)
    }

    @Test
    fun fixtureCardOpensItsMatchCentre() {
        val activity = home()
        // The fixture card passes its id to the match centre as fixture_id.
        tap(section(activity, R.id.card).findViewById(R.id.card))
        val top = TestApp.top(activity)
        assertTrue(top is MatchCentreController)
        assertEquals("26104", top!!.args.getString("fixture_id"))
    }

    @Test
    fun fixturesViewMoreSelectsTheMatchesTab() {
        val activity = home()
        tap(section(activity, R.id.card).findViewById(R.id.btnViewMore))
        assertEquals(R.id.matches, activity.bottomNavigation!!.selectedItemId)
        assertTrue(TestApp.top(activity) is MatchesController)
        assertEquals(1, TestApp.router(activity).backstackSize)
    }

    @Test
    fun fantasyButtonOpensTheFantasySite() {
        val activity = home()
        tap(section(activity, R.id.btnFantasy).findViewById(R.id.btnFantasy))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://fantasy.example/"), started.data)
    }

    @Test
    fun promoOpensItsArticleInTheWebView() {
        val activity = home()
        tap(section(activity, R.id.promo_button).findViewById(R.id.promo_button))
        assertTrue(TestApp.top(activity) is WebViewController)
        assertEquals("<h2>Pick your Greatest XV</h2><p>Choose fifteen players from every nation and share your side.</p>",
            shadowOf(MoreScreens.webView(activity)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun favouriteTeamShowsItsNewsAndViewMoreOpensItsSite() {
        // Saving Ireland as the favourite makes Home show a team section. finally saves the
        // general fan back, so later tests don't see this section.
        saveFavourite(FanItem.Team("126", "Ireland"))
        try {
            val activity = home()
            val team = section(activity, R.id.txtTeamMoreInfo)
            assertEquals(listOf("Preview: France and Ireland meet under the lights in Paris", "Feature: a season with the kit room"),
                texts(team, R.id.title))
            tap(team.findViewById(R.id.btnViewMore))
            assertTrue(TestApp.top(activity) is WebViewController)
            // View more loads the team's site URL in the in-app webview.
            assertEquals("https://www.tournament.example/teams/ireland", shadowOf(MoreScreens.webView(activity)).lastLoadedUrl)
        } finally {
            saveFavourite(FavouritesDataStore.generalFan)
        }
    }

    private fun saveFavourite(team: FanItem) {
        var saved = false
        // The flag is set only when the save completes, so the test waits for it before Home reads
        // the favourite.
        AppDependencies.saveFavouriteUseCase.saveFavourite(team).subscribe { saved = true }
        TestApp.idleUntil { saved }
    }

    @Test
    fun pullToRefreshAfterComingBackToHomeShowsNewNews() {
        val activity = home()
        tap(section(activity, R.id.contentView).findViewById(R.id.contentView))
        assertTrue(TestApp.top(activity) is ArticleController)
        // handleBack returns true when it popped the article.
        assertTrue(TestApp.router(activity).handleBack())
        // Waits for Home to be back on top with its reload done, so the refresh below starts from
        // a settled list.
        TestApp.idleUntil { TestApp.top(activity) is HomeController && !refreshing(activity) }

        val posts = File(TestApp.data, "wp/post")
        val newer = File(posts, "9199.json")
        try {
            // Copies post 9101 as 9199 with a later date and a new title, so after the refresh it
            // is the lead story; finally deletes the copy.
            newer.writeText(File(posts, "9101.json").readText()
                .replace("\"9101\"", "\"9199\"")
                .replace("\"11/12/2026\"", "\"15/12/2026\"")
                .replace("Preview: France and Ireland meet under the lights in Paris", "Ireland hold on in Paris"))
            TestApp.pullToRefresh(activity.findViewById(R.id.swipeRefresh))
            // The lead section's title changes only once the refreshed posts are shown.
            TestApp.idleUntil {
                texts(section(activity, R.id.contentView), R.id.title) == listOf("Ireland hold on in Paris")
            }
        } finally {
            newer.delete()
        }
    }
}
