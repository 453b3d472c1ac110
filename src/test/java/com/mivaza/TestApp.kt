package com.mivaza

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.content.SharedPreferences
import com.mivaza.core.AppDependencies
import com.mivaza.launch.LaunchActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubserver.ContentServer
import java.io.File
import java.nio.file.Files

/**
 * Test helpers: one local content server for the whole run (the app's base-URL settings point at it),
 * and a wait that runs the main looper until background work has delivered.
 */
object TestApp {

    /** What the server answers from: a copy of stubs/server/data made at its start, which a test may edit. */
    val data: File by lazy {
        Files.createTempDirectory("server-data").toFile().also { File("stubs/server/data").copyRecursively(it) }
    }

    private val started: ContentServer by lazy { ContentServer.start(0, data.toPath()) }

    /** The server, with the app's base URLs pointed at it (again: a sandbox of another test class may have moved them). */
    val server: ContentServer
        get() = started.also { server ->
            mapOf(
                "feeds.url" to ContentServer.FEEDS,
                "resources.url" to ContentServer.RESOURCES,
                "brightcove.url" to ContentServer.BRIGHTCOVE,
                "preferences.url" to ContentServer.PREFERENCES,
                "content.url" to ContentServer.CONTENT
            ).forEach { (property, prefix) -> System.setProperty(property, server.url(prefix)) }
        }

    /**
     * A first start: the app's preferences (onboarding done, favourites) are emptied. The app keeps its
     * preference store for the whole process, so without this one test's choices reach the next. That store
     * is the first test's application's default store, which no public call reaches from a later test
     * (PreferenceManager gives the later application's own store).
     */
    fun firstStart() {
        val store = (AppDependencies::class.java.getDeclaredField("sharedPreferences\$delegate")
            .apply { isAccessible = true }.get(null) as Lazy<*>).value as SharedPreferences
        store.edit().apply { store.all.keys.forEach { remove(it) } }.commit()
    }

    /** MainActivity as the launcher opens it, with Home at the root, after its first loads. */
    fun main(): MainActivity = mainController().get()

    /** The same, with its controller (to send it a new intent). */
    fun mainController(): ActivityController<MainActivity> {
        server
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        idleFor(500)
        return main
    }

    /** A start from the launcher: the intent that LaunchActivity starts once it has routed. */
    fun launch(): Intent {
        server
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        var next: Intent? = null
        idleUntil { shadowOf(launch).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** A start from the launcher: the activity it routes to, started from its intent. */
    fun start(): Activity {
        val next = launch()
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(screen, next).setup().visible().get()
    }

    /** What the layout calls when the user pulls the list down (it has no public call for it). */
    fun pullToRefresh(swipe: SwipeRefreshLayout) =
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()

    /** The router that the activity attached to its controller container (Conductor keeps one per container). */
    fun router(activity: Activity): Router =
        Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)

    /** The controller on top of the activity's router. */
    fun top(activity: Activity): Controller? = router(activity).backstack.lastOrNull()?.controller()

    /** Runs the main looper until [done] holds, for at most [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [ms], so that what is still loading can arrive. */
    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        idleUntil(ms + 1_000) { System.currentTimeMillis() >= end }
    }
}

/** This view and every view under it. */
fun View.all(): List<View> =
    listOf(this) + (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList())

/** The texts of the shown, non-empty text views under this view. */
fun View.texts(): List<String> =
    all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }
