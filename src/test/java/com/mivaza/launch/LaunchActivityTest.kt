/*
 * Checks the app's routing on a first start: after the first-start setup, a launch must open
 * onboarding and subscribe the device to the general messaging topic.
 */
package com.mivaza.launch

import com.google.firebase.messaging.FirebaseMessaging
import com.mivaza.TestApp
import com.mivaza.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Before
    fun firstStart() = TestApp.firstStart()

    /**
     * Returns the class name of the activity that the launch intent targets, so the test can
     * compare routes as plain strings.
     */
    private fun routeOfAStart(): String = TestApp.launch().component!!.className

    @Test
    fun firstStartOpensOnboardingAndSubscribesToTheGeneralTopic() {
        assertEquals(OnBoardingActivity::class.java.name, routeOfAStart())
        assertTrue("ALL" in FirebaseMessaging.getInstance().topics)
    }
}
