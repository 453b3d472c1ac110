/*
 * Opens the Newsletter page from the More tab and checks that back first steps through the web
 * view's history and only then leaves the screen.
 */
package com.mivaza.webview

import com.mivaza.TestApp
import com.mivaza.more.MoreController
import com.mivaza.more.MoreScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class WebViewControllerTest {

    @Test
    fun backGoesThroughThePageHistoryBeforeItPops() {
        val activity = TestApp.main()
        MoreScreens.row(MoreScreens.openMore(activity), "Newsletter").performClick()
        // Gives the row's click 200 ms to put the web view screen on top.
        TestApp.idleFor(200)
        val newsletter = "https://www.app.example/en/fanzone/newsletter_sign_up.php"
        assertEquals(newsletter, MoreScreens.webView(activity).url)
        // the page history once the page has loaded and a link in it was followed
        shadowOf(MoreScreens.webView(activity)).apply {
            // Two entries make one step back possible, from the thanks page to the newsletter
            // page.
            pushEntryToHistory(newsletter)
            pushEntryToHistory("https://www.app.example/en/fanzone/thanks.php")
        }

        assertTrue(TestApp.router(activity).handleBack())
        TestApp.idleFor(200)
        assertTrue(TestApp.top(activity) is WebViewController)
        assertEquals(newsletter, MoreScreens.webView(activity).url)

        // With no history left, back pops the web view screen and shows the More list again.
        assertTrue(TestApp.router(activity).handleBack())
        TestApp.idleFor(200)
        assertTrue(TestApp.top(activity) is MoreController)
    }
}
