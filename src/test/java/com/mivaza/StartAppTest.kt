package com.mivaza

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.mivaza.launch.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: Robolectric launches the launcher activity with the app's application class, lets
 * it route as on a phone, launches the activity it starts, and writes a picture of that screen to
 * target/screens/start.png. `mvn test -Dtest=StartAppTest` runs just this.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun startsAndShowsTheFirstScreen() {
        TestApp.server
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        var next: Intent? = null
        TestApp.idleUntil { shadowOf(launch).peekNextStartedActivity().also { next = it } != null }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next!!.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(screen, next).setup().visible().get()
        TestApp.idleFor(2_000)
        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/start.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("started ${screen.name}; screen written to ${file.absolutePath}")
    }
}
