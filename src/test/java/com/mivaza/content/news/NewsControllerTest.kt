/*
 * Drives the news screen under Robolectric, starting MainActivity through TestApp and reaching the
 * list by tapping its row on More. The tests then check the rows, the article a tap opens along
 * with its share chooser, and the request a pull-to-refresh sends. Posts and links come from
 * TestApp.server, so the expected titles and URL match that server's data.
 */
package com.mivaza.content.news

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.MainActivity
import com.mivaza.R
import com.mivaza.TestApp
import com.mivaza.content.news.article.ArticleController
import com.mivaza.more.MoreScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The news list (More -> News features), its articles and their share action. A tall screen lays out every row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NewsControllerTest {

    /** The news list with its header, the three English posts of category 38 and the sponsor row. */
    private fun openNews(activity: MainActivity) =
        MoreScreens.row(MoreScreens.openMore(activity), "News features").performClick().let {
            // The Boolean from performClick is dropped; only the push it causes matters. The list
            // is then looked up with 5 as its row count, the header, three posts and the sponsor
            // row.
            MoreScreens.list(activity, R.id.recycler, 5)
        }

    @Test
    fun showsTheServersPostsForTheLanguageAndCategory() {
        val activity = TestApp.main()
        val list = openNews(activity)
        assertTrue(TestApp.top(activity) is NewsController)
        // The sponsor row gives null in this list, as it shows no title.
        assertEquals(
            listOf("Latest news", "Preview: France and Ireland meet under the lights in Paris",
                "England claim bonus-point win over Wales", "Scotland name uncapped trio for the February trip", null),
            MoreScreens.titles(list))
    }

    @Test
    fun aTapOpensTheArticleAndItsShareSendsItsLink() {
        val activity = TestApp.main()
        val post = MoreScreens.row(openNews(activity), "England claim bonus-point win over Wales")
        post.findViewById<View>(R.id.content).performClick()
        // The article's content arrives after the push, so the test waits for its title before it
        // reads the webview's loaded HTML.
        TestApp.idleUntil {
            TestApp.top(activity)?.view?.findViewById<TextView>(R.id.title)?.text?.toString() ==
                "England claim bonus-point win over Wales"
        }
        val article = TestApp.top(activity)!!
        assertTrue(article is ArticleController)
        assertTrue(shadowOf(article.view!!.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data
            .contains("Four tries at Twickenham keep England top of the table."))

        // Share is one of the activity's menu items, so it is clicked through the activity's
        // shadow. It starts a chooser that wraps the ACTION_SEND intent, whose text is the
        // article's link on the test server.
        shadowOf(activity).clickMenuItem(R.id.share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(TestApp.server.url("/news/england-claim-bonus-point-win-over-wales"), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun pullToRefreshReloadsTheList() {
        val activity = TestApp.main()
        openNews(activity)
        // Counts only requests for the English category-38 list, so other calls the screen makes
        // leave the count alone.
        fun newsRequests() = TestApp.server.requests().count { "wp-json/wp/v2/app?lang=en&category=38" in it }
        val before = newsRequests()
        val swipe = TestApp.top(activity)!!.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        TestApp.pullToRefresh(swipe)
        // Waits both for a new request and for the spinner to stop, so the row count below is read
        // from the reloaded list.
        TestApp.idleUntil { newsRequests() > before && !swipe.isRefreshing }
        assertEquals(5, MoreScreens.list(activity, R.id.recycler, 5).childCount)
    }
}
