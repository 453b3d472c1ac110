/*
 * Checks three content sources end to end through the app's own repositories, each call blocking
 * on its first emission; the Greatest XV repository comes from the running application's component
 * rather than AppDependencies.
 */
package com.mivaza.network

import org.robolectric.RuntimeEnvironment
import com.mivaza.TestApp
import com.mivaza.core.AppDependencies
import com.mivaza.core.CoreApplication
import com.pl.library.cms.base.model.CmsResult
import io.reactivex.Flowable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Each content host, reached through the repositories as AppDependencies and the app component build them. */
@RunWith(RobolectricTestRunner::class)
class ContentHostsTest {

    @Before
    fun pointAtServer() {
        // Touching TestApp.server is the only step, so whatever its first access sets up is in
        // place before any repository is called.
        TestApp.server
    }

    /**
     * Fails with a timeout instead of hanging when nothing arrives within 10 seconds; only the
     * first item is returned.
     */
    private fun <T> Flowable<T>.first(): T = timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun resourcesHostGivesTheKickOffTimes() {
        // The feed says 16:45 for this match; appconfig/fixtures.json says 15:45 UTC, and wins.
        val fixture = AppDependencies.fixturesRepository.getFixture("415", "26102").first()
        assertEquals(DateTime(2026, 11, 7, 15, 45, DateTimeZone.UTC).millis, fixture.date.millis)
    }

    @Test
    fun brightcoveGivesThePlaylistsVideos() {
        val videos = AppDependencies.videoRepository.getVideosFromPlaylist("1651900000000026104", 2).first()
        assertEquals(listOf("Highlights: England 31-19 Wales", "All the tries: England v Wales"), videos.map { it.title })
        assertEquals(listOf("04:05", "02:12"), videos.map { it.duration })
    }

    @Test
    fun greatestXvContentHostGivesTheSquad() {
        val component = CoreApplication.coreComponentOf(RuntimeEnvironment.getApplication())
        val players = component.greatestXvRepository().getAllPlayers().timeout(10, TimeUnit.SECONDS).blockingFirst()
        // A failure result makes this cast throw and fails the test; the smart cast lets the next
        // line read data directly.
        assertEquals(30, (players as CmsResult.Success).data.size)
        assertEquals("Archibald Wrayford", players.data.first().name)
    }
}
