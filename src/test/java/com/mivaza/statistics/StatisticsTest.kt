/*
 * Goes from the More tab's Match data row to the stats master, then from a stat to its detail,
 * checking tab titles, list titles and leaderboard columns. Both screens host a ViewPager whose
 * pages are Conductor routers, so page reads the root controller of a page's router. The list and
 * leaderboard helpers return empty until a view exists, which lets idleUntil poll them.
 */
package com.mivaza.statistics

import android.widget.TableLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.mivaza.R
import com.mivaza.TestApp
import com.mivaza.more.MoreScreens
import com.mivaza.stats.detail.StatsDetailController
import com.mivaza.stats.detail.StatsRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tall screen leaves room for every row to be laid out, since the helpers read only a list's
 * laid-out children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StatisticsTest {

    /** The root controller of page [position] of the pager of [host]. */
    private fun page(host: Controller, position: Int): Controller =
        (host.view!!.findViewById<ViewPager>(R.id.pager).adapter as RouterPagerAdapter).getRouter(position)!!.backstack[0].controller()

    /**
     * Titles come from the pager adapter, in page order.
     */
    private fun tabs(host: Controller) = host.view!!.findViewById<ViewPager>(R.id.pager).adapter!!.let { pages ->
        (0 until pages.count).map { pages.getPageTitle(it).toString() }
    }

    private fun titles(list: Controller) = list.view?.findViewById<RecyclerView>(R.id.recycler)?.let(MoreScreens::titles).orEmpty()

    /**
     * One column of the leaderboard: the text of view id in each StatsRow, top to bottom.
     */
    private fun leaderboard(board: Controller, id: Int) =
        board.view?.findViewById<TableLayout>(R.id.stats_table)?.children?.filterIsInstance<StatsRow>()
            ?.map { it.findViewById<TextView>(id).text.toString() }?.toList().orEmpty()

    @Test
    fun matchDataListsTheStatsByCategoryAndAStatOpensItsPlayerAndTeamLeaderboards() {
        val activity = TestApp.main()
        MoreScreens.row(MoreScreens.openMore(activity), "Match data").performClick()
        TestApp.idleUntil { TestApp.top(activity) is StatsMasterController }
        val master = TestApp.top(activity)!!
        assertEquals(listOf("Attacking", "Defending"), tabs(master))
        val attacking = page(master, 0)
        val defending = page(master, 1)
        TestApp.idleUntil { titles(attacking).size == 3 && titles(defending).size == 3 }
        assertEquals(listOf("Metres", "Carries", "Tries"), titles(attacking))
        assertEquals(listOf("Turnovers won", "Missed tackles", "Tackles"), titles(defending))

        MoreScreens.row(attacking.view!!.findViewById(R.id.recycler), "Tries").performClick()
        TestApp.idleUntil { TestApp.top(activity) is StatsDetailController }
        val detail = TestApp.top(activity)!!
        assertEquals(listOf("Players", "Teams"), tabs(detail))
        val players = page(detail, 0)
        val teams = page(detail, 1)
        TestApp.idleUntil { leaderboard(players, R.id.position).size == 6 && leaderboard(teams, R.id.position).size == 6 }
        // Tied players share a rank and the next score takes the next number: the three on 4 are 1
        // and the three on 1 are 2.
        assertEquals(listOf("1", "1", "1", "2", "2", "2"), leaderboard(players, R.id.position))
        assertEquals("Diarmuid Ardfinnan", leaderboard(players, R.id.name).first())
        assertEquals(listOf("4", "4", "4", "1", "1", "1"), leaderboard(players, R.id.score))
        // Teams follow the same rule: 9, 9 and 9 rank 1, 6 ranks 2, and 5 and 5 rank 3.
        assertEquals(listOf("1", "1", "1", "2", "3", "3"), leaderboard(teams, R.id.position))
        assertEquals(listOf("9", "9", "9", "6", "5", "5"), leaderboard(teams, R.id.score))

        TestApp.router(activity).handleBack()
        // Back returns to the same master instance.
        TestApp.idleUntil { TestApp.top(activity) === master }
    }
}
