/*
 * Opens the standings tab of a started MainActivity and checks the men's table, the U20 switch,
 * the women's link and pull to refresh. rows rebuilds its list from the table layout on every call
 * and is empty while there is no view, so idleUntil conditions can poll it early. Feed requests
 * are compared with a count taken before each action.
 */
package com.mivaza.standings

import android.webkit.WebView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.MainActivity
import com.mivaza.R
import com.mivaza.TestApp
import com.mivaza.core.web.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StandingsControllerTest {

    /** The standings tab of a started MainActivity, once its first table is shown. */
    private fun openStandings(): Pair<MainActivity, StandingsController> {
        val activity = TestApp.main()
        activity.bottomNavigation!!.selectedItemId = R.id.standings
        val standings = TestApp.top(activity) as StandingsController
        // Six rows is the full table, so the assertions read it only once it is complete.
        TestApp.idleUntil { rows(standings).size == 6 }
        return activity to standings
    }

    private fun rows(standings: StandingsController): List<StandingsRowView> =
        standings.view?.findViewById<TableLayout>(R.id.tableLayout)?.children?.filterIsInstance<StandingsRowView>()?.toList().orEmpty()

    private fun column(standings: StandingsController, id: Int) = rows(standings).map { it.findViewById<TextView>(id).text.toString() }

    /**
     * Counts every matching request since the server started, so callers compare with a count
     * taken before their action.
     */
    private fun feedRequests(id: String) = TestApp.server.requests().count { it.contains("tools/feeds?id=$id") }

    @Test
    fun menTableIsShownInOrderAndU20TableWhenChosen() {
        val (_, standings) = openStandings()
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), column(standings, R.id.position))
        assertEquals(listOf("2", "1", "1", "1", "2", "1"), column(standings, R.id.played))
        assertEquals(listOf("0", "0", "0", "1", "2", "1"), column(standings, R.id.lost))
        assertEquals(listOf("10", "4", "4", "1", "1", "0"), column(standings, R.id.points))

        val menRows = rows(standings)
        val u20Requests = feedRequests("456")
        standings.view!!.findViewById<RadioButton>(R.id.u20s).performClick()
        // A new request for feed 456, six rows and no row view left from the men's table together
        // show the table was rebuilt; views compare by identity here.
        TestApp.idleUntil { feedRequests("456") > u20Requests && rows(standings).size == 6 && rows(standings).none { it in menRows } }
        // The U20 feed gives the same points column as the men's one.
        assertEquals(listOf("10", "4", "4", "1", "1", "0"), column(standings, R.id.points))
    }

    @Test
    fun womenOpensTheWomensTablePageAndTheChoiceReverts() {
        val (activity, standings) = openStandings()
        val choice = standings.view!!.findViewById<RadioGroup>(R.id.radioGroupType)
        choice.findViewById<RadioButton>(R.id.womens).performClick()
        // The choice reverts to men's at once, before the web page opens.
        assertEquals(R.id.mens, choice.checkedRadioButtonId)
        TestApp.idleUntil { TestApp.top(activity) is WebViewFragment }
        val page = TestApp.top(activity)!!.view!!.findViewById<WebView>(R.id.webView)
        assertEquals("https://www.tournament.example/women/womens-table/", shadowOf(page).lastLoadedUrl)

        // Back must return to the very same controller, still showing six rows.
        TestApp.router(activity).handleBack()
        TestApp.idleUntil { TestApp.top(activity) === standings && rows(standings).size == 6 }
    }

    @Test
    fun pullToRefreshLoadsTheTableAgain() {
        val (_, standings) = openStandings()
        val shown = rows(standings)
        val menRequests = feedRequests("416")
        val swipe = standings.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        TestApp.pullToRefresh(swipe)
        // Same check as the U20 switch, with men's feed 416: a fresh request and six new row
        // views.
        TestApp.idleUntil { feedRequests("416") > menRequests && rows(standings).size == 6 && rows(standings).none { it in shown } }
    }
}
