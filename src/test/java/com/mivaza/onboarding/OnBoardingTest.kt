/*
 * Drives the onboarding screens by clicking views on whichever screen is on top, then checks which
 * screen follows, which fields are flagged and what the server received. Helpers look the top
 * screen up again on every call, so views always come from the current screen, and tap idles after
 * each click so the next assertion sees its result.
 */
package com.mivaza.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.mivaza.MainActivity
import com.mivaza.TestApp
import com.mivaza.model.capture.DataCaptureEntity
import com.mivaza.onboarding.screens.WelcomeScreen
import com.mivaza.onboarding.screens.login.LoginScreen
import com.mivaza.onboarding.screens.password.PasswordResetScreen
import com.mivaza.onboarding.screens.password.forgot.ForgotPasswordScreen
import com.mivaza.onboarding.screens.terms.TermsScreen
import com.mivaza.onboarding.view.InputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    /**
     * The app keeps the user's choices (onboarding done, team, details, opt-ins) in one store for the
     * whole run (AppDependencies), past the end of a test: each test here starts and ends with none.
     */
    @Before
    @After
    fun freshStart() = TestApp.firstStart()

    /** Starts the app (TestApp.start points the preferences POST at the server these tests read). */
    private fun start(): Activity = TestApp.start()

    /**
     * The !! fails at once when no screen is on top or it has no view.
     */
    private fun screen(activity: Activity): View = TestApp.top(activity)!!.view!!

    private fun tap(activity: Activity, id: Int) {
        screen(activity).findViewById<View>(id).performClick()
        // Gives the click's follow-up work 300 ms of idling before the caller checks the top
        // screen.
        TestApp.idleFor(300)
    }

    private fun fill(activity: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) ->
        screen(activity).findViewById<InputView>(id).inputField.setText(text)
    }

    /**
     * The order matters: the second test maps these to inputs and expects errors by position, so
     * email is index 2 and day index 3.
     */
    private fun details(email: String = "ada@example.com", day: String = "10") = arrayOf(
        R.id.inputFirstName to "Ada", R.id.inputLastName to "Lovelace", R.id.inputEmail to email,
        R.id.inputDay to day, R.id.inputMonth to "12", R.id.inputYear to "1990",
        R.id.inputGender to "female"
    )

    @Test
    fun firstStartWalksTheScreensPostsTheChoicesOpensMainAndIsNotShownAgain() {
        val activity = start()
        assertTrue(TestApp.top(activity) is WelcomeScreen)
        val teams = screen(activity).findViewById<ViewGroup>(R.id.rgTeams)
        TestApp.idleUntil { teams.childCount == 6 }
        (0 until teams.childCount).map { teams.getChildAt(it) }.first { (it as android.widget.RadioButton).text == "Wales" }.performClick()
        tap(activity, R.id.btnContinue)
        assertTrue(TestApp.top(activity) is LoginScreen)

        fill(activity, *details())
        tap(activity, R.id.btnContinue)
        assertTrue(TestApp.top(activity) is TermsScreen)
        val optIns = screen(activity).findViewById<ViewGroup>(R.id.llOptIns)
        TestApp.idleUntil { optIns.childCount == 5 }
        optIns.getChildAt(0).performClick()
        optIns.getChildAt(2).performClick()
        // Counted before accepting, so the check below expects exactly one new POST whatever was
        // posted earlier.
        val posted = TestApp.server.preferences().size
        tap(activity, R.id.btnAccept)

        var next: Intent? = null
        // nextStartedActivity hands each started intent out only once, so also keeps it for the
        // check below.
        TestApp.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(posted + 1, TestApp.server.preferences().size)
        // The birth date arrives as day/month/year joined by slashes, and only the two opt-ins
        // clicked above are true.
        assertEquals(
            DataCaptureEntity("Wales", "Ada", "Lovelace", "ada@example.com", "10/12/1990", "female",
                mivaZaOptin = true, womensSixNationsOptin = true),
            Gson().fromJson(TestApp.server.preferences().last(), DataCaptureEntity::class.java)
        )

        // A second start goes straight to MainActivity because the onboarding-done choice stays in
        // the store until the @After reset.
        assertTrue(start() is MainActivity)
    }

    @Test
    fun detailsStepKeepsTheUserOnWrongFieldsAndLeadsToPasswordHelp() {
        val activity = start()
        // Continue without picking a team still leads on to the details screen.
        tap(activity, R.id.btnContinue)
        assertTrue(TestApp.top(activity) is LoginScreen)
        val inputs = details().map { screen(activity).findViewById<InputView>(it.first) }

        tap(activity, R.id.btnContinue)
        // With every field empty, all seven inputs are flagged.
        assertEquals(List(7) { true }, inputs.map { it.isError })
        fill(activity, *details(email = "ada@example", day = "32"))
        tap(activity, R.id.btnContinue)
        // Only the malformed email and day 32 stay flagged, and the user stays on the details
        // screen.
        assertEquals(listOf(false, false, true, true, false, false, false), inputs.map { it.isError })
        assertTrue(TestApp.top(activity) is LoginScreen)

        tap(activity, R.id.btnForgotPassword)
        assertTrue(TestApp.top(activity) is ForgotPasswordScreen)
        tap(activity, R.id.btnResetPassword)
        assertTrue(TestApp.top(activity) is PasswordResetScreen)
        tap(activity, R.id.btnSupport)
        val support = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, support.action)
        assertEquals(activity.getString(R.string.onboarding_support_url), support.dataString)
    }
}
