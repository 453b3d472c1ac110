/*
 * Opens the More tab in MainActivity and checks its rows and where each one leads. Rows for
 * outside content must start an activity and leave More on top. In-app rows must push one
 * controller onto the router, and some of those load a URL or inline HTML into a web view. After
 * each pushed screen the test goes back and looks up the list again before the next tap.
 */
package com.mivaza.more

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.mivaza.R
import com.mivaza.TestApp
import com.mivaza.content.news.NewsController
import com.mivaza.greatestxv.GreatestXVActivity
import com.mivaza.statistics.StatsMasterController
import com.mivaza.webview.WebViewController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The More tab: its rows (menu, server promo, sponsor) and what each row opens. A tall screen lays out every row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MoreControllerTest {

    @Test
    fun listsItsItemsWithTheServersPromo() {
        // Two rows have no title: the promo row after "Fantasy" and the final row.
        val list = MoreScreens.openMore(TestApp.main())
        assertEquals(
            listOf("News features", "Match data", "Greatest XV", "Fantasy", null, "Newsletter", "Notifications",
                "Unions on social", "Competition", "Store", null),
            MoreScreens.titles(list))
        // the last row is the sponsor banner
        assertEquals(4002, list.getChildViewHolder(list.getChildAt(10)).itemViewType)
    }

    @Test
    fun externalItemsStartTheirIntents() {
        val activity = TestApp.main()
        val list = MoreScreens.openMore(activity)
        fun started(title: String): Intent {
            MoreScreens.row(list, title).performClick()
            TestApp.idleFor(100)
            // Each tap should start exactly one activity, read back from the shadow's queue of
            // started intents.
            return shadowOf(activity).nextStartedActivity
        }
        mapOf(
            "Fantasy" to "https://fantasy.app.example/",
            "Unions on social" to "https://twitter.com/ExampleOrg/lists/unions",
            "Store" to "https://store.app.example/"
        ).forEach { (title, url) ->
            val intent = started(title)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(url), intent.data)
        }
        // The notifications row opens the system's per-app notification settings for this package.
        started("Notifications").let {
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, it.action)
            assertEquals(activity.packageName, it.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        }
        assertEquals(GreatestXVActivity::class.java.name, started("Greatest XV").component!!.className)
        // None of the outside rows pushed a controller, so More is still on top.
        assertEquals(MoreController::class.java, TestApp.top(activity)!!.javaClass)
    }

    @Test
    fun inAppItemsPushTheirScreens() {
        val activity = TestApp.main()
        var list = MoreScreens.openMore(activity)
        // Every in-app row must push exactly one screen, leaving More plus that screen on the
        // backstack.
        fun opened(row: View): Controller {
            row.performClick()
            TestApp.idleFor(200)
            val top = TestApp.top(activity)!!
            assertEquals(2, TestApp.router(activity).backstackSize)
            return top
        }
        fun back() {
            TestApp.router(activity).handleBack()
            TestApp.idleFor(200)
            assertTrue(TestApp.top(activity) is MoreController)
            // The list reference is looked up again after each return instead of reusing the
            // earlier one.
            list = MoreScreens.list(activity, R.id.moreList, 11)
        }
        assertTrue(opened(MoreScreens.row(list, "Newsletter")) is WebViewController)
        assertEquals("https://www.app.example/en/fanzone/newsletter_sign_up.php",
            shadowOf(MoreScreens.webView(activity)).lastLoadedUrl)
        back()
        // The untitled last row, the sponsor banner, opens its link in the in-app web view.
        assertTrue(opened(list.getChildAt(10)) is WebViewController)
        assertEquals("https://app.example/sponsors", shadowOf(MoreScreens.webView(activity)).lastLoadedUrl)
        back()
        assertTrue(opened(MoreScreens.row(list, "Competition")) is WebViewController)
        // The competition row loads inline HTML rather than a URL.
        assertEquals("<h2>Pick your Greatest XV</h2><p>Choose fifteen players from every nation and share your side.</p>",
            shadowOf(MoreScreens.webView(activity)).lastLoadDataWithBaseURL.data)
        back()
        assertTrue(opened(MoreScreens.row(list, "Match data")) is StatsMasterController)
        back()
        assertTrue(opened(MoreScreens.row(list, "News features")) is NewsController)
    }
}
