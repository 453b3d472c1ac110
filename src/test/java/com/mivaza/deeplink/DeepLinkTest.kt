package com.mivaza.deeplink

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.mivaza.MainActivity
import com.mivaza.R
import com.mivaza.TestApp
import com.mivaza.content.news.NewsController
import com.mivaza.content.news.article.ArticleController
import com.mivaza.content.video.VideoListController
import com.mivaza.greatestxv.GreatestXVActivity
import com.mivaza.launch.LaunchActivity
import com.mivaza.matchcentre.MatchCentreController
import com.mivaza.more.MoreScreens
import com.mivaza.videoplayer.VideoActivity
import com.mivaza.webview.WebViewController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Links mivaza://<host>[/...] sent to the running MainActivity (Home on top), and a cold start through LaunchActivity. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /**
     * Kept as a controller rather than an activity so that send can call newIntent on it. Each
     * test must call start, or assign it as the cold-start test does, before activity is read.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * A getter, so activity follows main whenever main is reassigned.
     */
    private val activity get() = main.get()

    private fun start() {
        main = TestApp.mainController()
    }

    /** Sends [link] to the running activity from Home, as the system does for a singleTask activity. */
    private fun send(link: String) {
        // Going back to Home first means every link is opened from the same tab, whichever tab an
        // earlier link left selected.
        activity.bottomNavigation!!.selectedItemId = R.id.home
        TestApp.idleFor(100)
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // These waits are fixed. Screens that load data are awaited with shows instead.
        TestApp.idleFor(200)
    }

    private fun tab() = activity.bottomNavigation!!.selectedItemId

    /** Waits until the top screen shows [text] in its view [id]. */
    private fun shows(id: Int, text: String) = TestApp.idleUntil {
        TestApp.top(activity)?.view?.findViewById<TextView>(id)?.text?.toString() == text
    }

    @Test
    fun newsLinksOpenTheNewsListOrTheArticleUnderMore() {
        start()
        send("mivaza://news")
        assertTrue(TestApp.top(activity) is NewsController)
        assertEquals(R.id.more, tab())
        // An id path opens the article on top of the news list, which stays first in the
        // backstack, so back returns to the list.
        send("mivaza://news/9102")
        shows(R.id.title, "England claim bonus-point win over Wales")
        assertTrue(TestApp.top(activity) is ArticleController)
        assertTrue(TestApp.router(activity).backstack.first().controller() is NewsController)
        assertEquals(R.id.more, tab())
    }

    @Test
    fun videoLinksOpenTheVideosTabOrPlayTheVideo() {
        start()
        send("mivaza://videos")
        assertTrue(TestApp.top(activity) is VideoListController)
        assertEquals(R.id.videos, tab())
        // A video id starts VideoActivity rather than pushing a controller, while the tab stays on
        // Videos.
        send("mivaza://videos/6390000000002")
        val played = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, played.component!!.className)
        assertEquals("6390000000002", played.getStringExtra("video_id"))
        assertEquals(R.id.videos, tab())
    }

    @Test
    fun matchLinksOpenTheMatchCentreOfTheFixture() {
        start()
        send("mivaza://matches/26105")
        assertTrue(TestApp.top(activity) is MatchCentreController)
        assertEquals(R.id.matches, tab())
        shows(R.id.venueName, "Stade de France, Paris")
        // Links with one or with two path segments both reach a match centre; the venue shows
        // which fixture each opened.
        send("mivaza://matches/453/27104")
        assertTrue(TestApp.top(activity) is MatchCentreController)
        assertEquals(R.id.matches, tab())
        shows(R.id.venueName, "Twickenham, London")
    }

    @Test
    fun competitionLinkOpensThePromo() {
        start()
        send("mivaza://competition")
        // The promo screen comes up after a load, so the test waits for it before reading the HTML
        // the webview received.
        TestApp.idleUntil { TestApp.top(activity) is WebViewController }
        assertEquals("<h2>Pick your Greatest XV</h2><p>Choose fifteen players from every nation and share your side.</p>",
            shadowOf(MoreScreens.webView(activity)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun greatestXvLinkStartsItsActivity() {
        start()
        send("mivaza://greatest_xv")
        assertEquals(GreatestXVActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun fantasyLinkOpensTheFantasySite() {
        start()
        send("mivaza://fantasy")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The fantasy link leaves the app by starting a VIEW intent for an outside site.
        assertEquals(Uri.parse("https://fantasy.app.example/"), intent.data)
    }

    @Test
    fun coldStartWithALinkReachesMainActivityWhichOpensIt() {
        TestApp.server
        // LaunchActivity gets the link as an extra, not as the intent's data.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java,
            Intent(Intent.ACTION_MAIN).putExtra("deeplink", "mivaza://news/9102")).setup().get()
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(Uri.parse("mivaza://news/9102"), next.data)
        // Resolving the started intent through the package manager shows that the app's intent
        // filters send it to MainActivity.
        assertEquals(MainActivity::class.java.name,
            launch.packageManager.resolveActivity(next, 0)!!.activityInfo.name)
        // The intent LaunchActivity started becomes MainActivity's launch intent, so the link is
        // handled at creation rather than through newIntent.
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible()
        shows(R.id.title, "England claim bonus-point win over Wales")
        assertTrue(TestApp.top(activity) is ArticleController)
        assertEquals(R.id.more, tab())
    }
}
