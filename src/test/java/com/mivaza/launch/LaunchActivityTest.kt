package com.mivaza.launch

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.mivaza.TestApp
import com.mivaza.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Before
    fun firstStart() = TestApp.firstStart()

    private fun routeOfAStart(): String {
        TestApp.server
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        var next: Intent? = null
        TestApp.idleUntil { shadowOf(launch).nextStartedActivity?.also { next = it } != null }
        return next!!.component!!.className
    }

    @Test
    fun firstStartOpensOnboardingAndSubscribesToTheGeneralTopic() {
        assertEquals(OnBoardingActivity::class.java.name, routeOfAStart())
        assertTrue("ALL" in FirebaseMessaging.getInstance().topics)
    }
}
