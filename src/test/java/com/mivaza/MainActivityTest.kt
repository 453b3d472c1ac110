/*
 * Starts MainActivity with Home at the root, then selects each bottom-navigation tab in turn. For
 * each tab it checks that the tab's screen is on top and is the router's only controller.
 */
package com.mivaza

import com.mivaza.content.video.VideoListController
import com.mivaza.fixtures.MatchesController
import com.mivaza.home.HomeController
import com.mivaza.more.MoreController
import com.mivaza.standings.StandingsController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun homeIsTheRootAndEachTabPutsItsScreenThere() {
        val activity = TestApp.main()
        assertTrue(TestApp.top(activity) is HomeController)
        mapOf(
            R.id.matches to MatchesController::class.java,
            R.id.videos to VideoListController::class.java,
            R.id.standings to StandingsController::class.java,
            R.id.more to MoreController::class.java,
            R.id.home to HomeController::class.java
        ).forEach { (tab, screen) ->
            activity.bottomNavigation!!.selectedItemId = tab
            // Runs the looper for 200 ms so the tab switch and its loads settle before the checks.
            TestApp.idleFor(200)
            assertEquals(screen, TestApp.top(activity)!!.javaClass)
            // A backstack of exactly one shows that each tab replaces the root rather than
            // stacking on it; Home comes last to check returning to it.
            assertEquals(1, TestApp.router(activity).backstackSize)
        }
    }
}
