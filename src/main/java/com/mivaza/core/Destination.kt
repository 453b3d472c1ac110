/*
 * A fixed set of navigation targets, each holding a fully qualified activity class name as its
 * route.
 */
package com.mivaza.core

sealed class Destination private constructor(val route: String) {
    object OnBoardingDestination: Destination("com.mivaza.onboarding.OnBoardingActivity")
    object MainActivityDestination: Destination("com.mivaza.MainActivity")
}
