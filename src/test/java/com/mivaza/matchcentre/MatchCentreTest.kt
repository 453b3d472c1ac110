/*
 * Drives the match centre through the real app: MainActivity against TestApp's server, the Matches
 * tab, round page 1 and a tap on the fixture card with a given venue. It then checks the header
 * and the pages of the match centre's pager: commentary (0), line-ups (1), match data (2) and
 * videos (3). Two tests replace RxJava's computation scheduler or error handler, which is why the
 * plugins are reset after each test.
 */
package com.mivaza.matchcentre

import com.mivaza.MainActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.mivaza.R
import com.mivaza.TestApp
import com.mivaza.all
import com.mivaza.texts
import com.mivaza.fixtures.MatchesController
import com.mivaza.fixtures.list.FixtureItemView
import com.mivaza.playerprofile.PlayerProfileController
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.joda.time.DateTime
import org.joda.time.Days
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The match centre as a user reaches it: Matches tab, round 2, a tap on a fixture card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MatchCentreTest {

    /**
     * The activity is created on the first call to openMatchCentre and reused afterwards, so a
     * test can go back and open a second match.
     */
    private lateinit var activity: MainActivity

    /**
     * Undoes any scheduler or error handler a test installed, so it cannot leak into the next
     * test.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Shows the pager's page at [position] and returns its controller. */
    private fun page(host: Controller, position: Int): Controller {
        val pager = host.view!!.findViewById<ViewPager>(R.id.pager)
        pager.currentItem = position
        TestApp.idleFor(200)
        // A page's controller is the root of that page's own router, so the first backstack entry
        // is the page itself.
        return (pager.adapter as RouterPagerAdapter).getRouter(position)!!.backstack.first().controller()
    }

    private fun rows(page: Controller) = page.view!!.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount

    /**
     * Counts the server's recorded requests for one fixture's document, matched by the URL's
     * trailing fixture parameter; polling is detected by this count rising.
     */
    private fun fixtureRequests(id: String) = TestApp.server.requests().count { it.endsWith("&fixture=$id") }

    private fun openMatchCentre(venue: String): MatchCentreController {
        // The Matches tab is selected only when the activity is first created; on later calls the
        // test has returned with handleBack and the tab is already showing.
        if (!::activity.isInitialized) {
            activity = TestApp.main()
            activity.bottomNavigation!!.selectedItemId = R.id.matches
        }
        val matches = TestApp.router(activity).backstack.first().controller() as MatchesController
        // Waits for the Matches pager to settle on page 1, the round whose fixtures hold the
        // venues used here.
        TestApp.idleUntil { matches.view?.findViewById<ViewPager>(R.id.pager)?.currentItem == 1 }
        val round = page(matches, 1)
        var card: FixtureItemView? = null
        TestApp.idleUntil {
            // Finds a card by its venue text, which appears once the round's fixtures have loaded.
            card = round.view?.all()?.filterIsInstance<FixtureItemView>()?.firstOrNull { venue in it.texts() }
            card != null
        }
        card!!.getCard().performClick()
        val centre = TestApp.top(activity) as MatchCentreController
        // Waits until the match centre shows the tapped card's venue, which proves it opened that
        // fixture and finished loading.
        TestApp.idleUntil { centre.view?.text(R.id.venueName) == venue }
        return centre
    }

    @Test
    fun headerShowsTheScoreOrACountdownAndTheTerritorysBroadcasters() {
        val live = openMatchCentre("Stade de France, Paris").view!!
        assertEquals("Saturday 12 December 2026", live.text(R.id.date))
        assertEquals("France 17 - 14 Ireland", live.text(R.id.smallScore))
        // A live match shows its score, so the countdown is hidden.
        assertEquals(View.GONE, live.findViewById<View>(R.id.countdown).visibility)
        // ITV, FR2 and Virgin Media are listed; the territory (GB) keeps only ITV.
        TestApp.idleUntil { live.findViewById<ImageView>(R.id.broadcaster1).drawable != null }
        assertTrue(live.findViewById<View>(R.id.broadcastersContainer).isShown)
        assertEquals(1, listOf(R.id.broadcaster1, R.id.broadcaster2, R.id.broadcaster3)
            .count { live.findViewById<ImageView>(it).drawable != null })

        TestApp.router(activity).handleBack()
        val upcoming = openMatchCentre("BT Murrayfield, Edinburgh").view!!
        assertEquals("Scotland v Italy", upcoming.text(R.id.smallScore))
        assertTrue(upcoming.findViewById<View>(R.id.countdown).isShown)
        // Computes the expected whole days from now to the 14:15 UTC kick-off at run time, so the
        // assertion holds whatever the current date.
        val days = Days.daysBetween(DateTime.now(), DateTime.parse("2027-02-06T14:15:00Z")).days
        // (Robolectric's ViewAnimator shadow keeps its own displayed child, so look at both of the switcher's views.)
        val switcher = upcoming.findViewById<TextSwitcher>(R.id.countdown_days)
        assertTrue((0 until switcher.childCount).any { (switcher.getChildAt(it) as TextView).text == "$days" })
    }

    @Test
    fun commentaryShowsTheFeedAndPollsUntilTheMatchIsComplete() {
        val clock = TestScheduler()
        // Swaps in a TestScheduler before the match centre opens, so the commentary's polling
        // timer fires only when the test moves the clock forward.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val live = page(openMatchCentre("Stade de France, Paris"), 0)
        // 13 rows covers the header and the commentary events of the live fixture.
        TestApp.idleUntil { rows(live) == 13 }
        val texts = live.view!!.texts()
        assertEquals("Live commentary", texts.first())
        assertTrue("55'" in texts && "Yellow card: Senan Tobarnaght is sent to the bin for a late tackle." in texts)
        // Waits out the line-ups page's load first, since that page fetches the same fixture
        // document and would otherwise be counted as a poll.
        TestApp.idleFor(1000) // the line-ups page loads the same document
        val polled = fixtureRequests("26105")
        // Moving the clock 30 seconds must cause at least one more request for the live fixture
        // 26105.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        TestApp.idleUntil { fixtureRequests("26105") > polled }

        TestApp.router(activity).handleBack()
        // For the finished fixture 26104, the commentary has no live header, and 60 seconds of
        // clock time must bring no extra request.
        val finished = page(openMatchCentre("Twickenham, London"), 0)
        TestApp.idleUntil { rows(finished) > 0 }
        assertFalse("Live commentary" in finished.view!!.texts())
        TestApp.idleFor(1000)
        val loaded = fixtureRequests("26104")
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        TestApp.idleFor(300)
        assertEquals(loaded, fixtureRequests("26104"))
    }

    @Test
    fun lineUpNameOpensThePlayerProfile() {
        val lineups = page(openMatchCentre("Stade de France, Paris"), 1)
        // 18 rows covers the line-up pairs, the substitutes heading and the rows after it.
        TestApp.idleUntil { rows(lineups) == 18 }
        val texts = lineups.view!!.texts()
        // Each row reads home player, position and away player, so the first three texts form one
        // row.
        assertEquals(listOf("Aurelien Vaucresson", "1", "Cathal Quillinane"), texts.take(3))
        // The heading comes after 15 full rows of three texts each.
        assertEquals("Substitutes", texts[15 * 3])
        // pulled down twice, the list reloads, and a tap still opens one profile
        repeat(2) { TestApp.pullToRefresh(lineups.view!!.findViewById(R.id.swipe_refresh)); TestApp.idleFor(300) }

        lineups.view!!.all().filterIsInstance<TextView>().first { it.text.toString() == "Cathal Quillinane" }.performClick()
        val profile = TestApp.top(activity) as PlayerProfileController
        TestApp.idleUntil { profile.view?.texts()?.contains("Quillinane") == true }
        val shown = profile.view!!.texts()
        assertEquals(listOf("Cathal", "Quillinane"), shown.take(2))
        assertTrue(shown.containsAll(listOf("25/09/1998", "Cork, Ireland", "Prop", "1.96m (6' 5\")", "107kg (16st 12lb)")))
        assertEquals("6", shown[shown.indexOf("Starts") + 1])
        TestApp.router(activity).handleBack()
        // Going back once returns to the match centre, so the taps and refreshes pushed only one
        // profile.
        assertTrue(TestApp.top(activity) is MatchCentreController)
    }

    @Test
    fun videosTabListsTheFixturesPlaylist() {
        val videos = page(openMatchCentre("Stade de France, Paris"), 3)
        TestApp.idleUntil { rows(videos) == 2 }
        assertTrue(videos.view!!.texts().containsAll(listOf("Build-up: France v Ireland", "Round one in three minutes")))
    }

    @Test
    fun matchDataTabShowsTheStatsAndCopesWithAMatchThatHasNone() {
        val crashes = mutableListOf<Throwable>()
        // Collects errors that reach RxJava's global handler instead of letting them fail the
        // test, so a crash shows up as a non-empty list.
        RxJavaPlugins.setErrorHandler { crashes += it }
        val stats = page(openMatchCentre("Stade de France, Paris"), 2)
        // 38 rows covers the page title, the section headings and all the stat rows of the live
        // match.
        TestApp.idleUntil { rows(stats) == 38 }
        val texts = stats.view!!.texts()
        assertEquals(listOf("Match data", "Possession", "Possession", "52.0", "48.0"), texts.take(5))
        assertTrue(texts.containsAll(listOf("Rucks", "94/101", "81/83")))

        // The feed has no match data for the upcoming match: an error, not a crash.
        TestApp.router(activity).handleBack()
        val none = page(openMatchCentre("BT Murrayfield, Edinburgh"), 2)
        // Waits until the fixture document for 26106 has been requested, then gives the response
        // time to be handled before the checks.
        TestApp.idleUntil { fixtureRequests("26106") > 0 }
        TestApp.idleFor(500)
        // No stats means no rows, and no error escaped to the global handler.
        assertEquals(0, rows(none))
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
