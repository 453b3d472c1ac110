/*
 * Checks the Videos tab and the video player under Robolectric. The first test selects the tab,
 * waits for the first page, and gets a second page by editing the playlist document the test
 * server reads. It then taps a row to start VideoActivity and builds that activity from the
 * recorded intent to read the player's text. The second test starts the player with an id the
 * server doesn't know and collects Timber's messages to find the error.
 */
package com.mivaza.content.video

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.mivaza.R
import com.mivaza.TestApp
import com.mivaza.videoplayer.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideosTest {

    /** The highlights playlist document, which the server reads on every request. */
    private val playlist = File(TestApp.data, "brightcove/playlists/1651895167786892717.json")

    /** The titles of the rows the list shows, in order (the header's included, the sponsor row has none). */
    private fun titles(recycler: RecyclerView) = (0 until recycler.childCount)
        .mapNotNull { recycler.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }

    @Test
    fun videosTabListsThePlaylistPagesAndATapPlaysTheVideo() {
        val activity = TestApp.main()
        activity.bottomNavigation!!.selectedItemId = R.id.videos
        val view = TestApp.top(activity)!!.view!!
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        // header, the playlist's four videos in its order, sponsor; loading over
        TestApp.idleUntil { recycler.adapter!!.itemCount == 6 && !view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
        val order = listOf(
            "Latest videos", "Highlights: England 31-19 Wales", "All the tries: England v Wales",
            "Highlights: Ireland 24-17 Scotland", "Round one in three minutes", "Build-up: France v Ireland"
        )
        // Only laid-out children are read, so the expected order is cut to as many titles as the
        // recycler holds; before scrolling these are the first ones.
        assertEquals(order.take(titles(recycler).size), titles(recycler))

        // scrolling down loads the next page, whose new video comes after the others
        val firstPage = playlist.readText()
        try {
            // Puts one more id after an id already in the document, so the next page the server
            // returns holds one more video and the item count goes from 6 to 7. The finally block
            // writes the original text back, so other tests read the unchanged playlist.
            playlist.writeText(firstPage.replace("\"6390000000006\"", "\"6390000000006\", \"6390000000004\""))
            recycler.smoothScrollToPosition(5)
            TestApp.idleUntil { recycler.adapter!!.itemCount == 7 }
        } finally {
            playlist.writeText(firstPage)
        }
        // Lets the scroll settle before the laid-out rows are read.
        TestApp.idleFor(200)
        // After the scroll the visible rows are the last ones, so the expected titles come from
        // the end of the order.
        assertEquals(order.takeLast(titles(recycler).size), titles(recycler))

        // Scrolls back so the holder for adapter position 1, the first video after the header, is
        // laid out. findViewHolderForAdapterPosition gives null for rows that aren't laid out.
        recycler.scrollToPosition(0)
        TestApp.idleFor(100)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.content).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)
        // The tapped video's id travels as the video_id extra, and the same intent then builds the
        // player activity.
        assertEquals("6390000000001", intent.getStringExtra("video_id"))

        val player = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        val video = player.findViewById<BrightcoveExoPlayerVideoView>(com.mivaza.videoplayer.R.id.brightcove_video_view)
        TestApp.idleUntil { video.text.isNotEmpty() }
        // The player view's text holds the video's title and its state on two lines.
        assertEquals("Highlights: England 31-19 Wales\nPlaying", video.text.toString())
    }

    @Test
    fun unknownVideoIdReachesOnError() {
        // Reads TestApp.server only for its side effect, before the player asks for the video.
        TestApp.server
        val errors = mutableListOf<String>()
        // Gathers every message at any priority. Only the first is checked, and it must contain
        // 404.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                errors += message
            }
        }
        Timber.plant(tree)
        try {
            val intent = Intent().putExtra("video_id", "6399999999999")
            val player = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
            TestApp.idleUntil { errors.isNotEmpty() }
            assertTrue(errors.first(), "404" in errors.first())
            // With no video loaded, the player view's text stays empty.
            assertEquals("", player.findViewById<TextView>(com.mivaza.videoplayer.R.id.brightcove_video_view).text.toString())
        } finally {
            // Uprooting in finally keeps this tree from gathering logs in later tests.
            Timber.uproot(tree)
        }
    }
}
