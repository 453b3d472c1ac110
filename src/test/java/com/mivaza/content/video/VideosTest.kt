package com.mivaza.content.video

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

@RunWith(RobolectricTestRunner::class)
class VideosTest {

    private val highlights = "/playlists/1651895167786892717"

    private fun playlistRequests() = TestApp.server.requests().count { highlights in it }

    /** The titles of the rows the list shows, header and sponsor rows having none. */
    private fun titles(recycler: RecyclerView) = (0 until recycler.childCount)
        .mapNotNull { recycler.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }

    @Test
    fun videosTabListsThePlaylistPagesAndATapPlaysTheVideo() {
        val activity = TestApp.main()
        val before = playlistRequests()
        activity.bottomNavigation!!.selectedItemId = R.id.videos
        val recycler = TestApp.top(activity)!!.view!!.findViewById<RecyclerView>(R.id.recycler)
        // header, the playlist's four videos in its order, sponsor
        TestApp.idleUntil { recycler.adapter!!.itemCount == 6 }
        val loaded = playlistRequests()
        assertTrue(loaded > before)
        val order = listOf(
            "Latest videos", "Highlights: England 31-19 Wales", "All the tries: England v Wales",
            "Highlights: Ireland 24-17 Scotland", "Round one in three minutes"
        )
        assertEquals(order.take(titles(recycler).size), titles(recycler))

        // scrolling down asks for the next page, which adds no video twice
        recycler.smoothScrollToPosition(5)
        TestApp.idleUntil { playlistRequests() > loaded }
        TestApp.idleFor(300)
        assertEquals(6, recycler.adapter!!.itemCount)

        recycler.scrollToPosition(0)
        TestApp.idleFor(100)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.content).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)
        assertEquals("6390000000001", intent.getStringExtra("video_id"))

        val player = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        val view = player.findViewById<BrightcoveExoPlayerVideoView>(com.mivaza.videoplayer.R.id.brightcove_video_view)
        TestApp.idleUntil { view.text.isNotEmpty() }
        assertEquals("Highlights: England 31-19 Wales\nPlaying", view.text.toString())
    }

    @Test
    fun unknownVideoIdReachesOnError() {
        TestApp.server
        val errors = mutableListOf<String>()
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
            assertEquals("", player.findViewById<TextView>(com.mivaza.videoplayer.R.id.brightcove_video_view).text.toString())
        } finally {
            Timber.uproot(tree)
        }
    }
}
