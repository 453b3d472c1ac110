package com.mivaza.onboarding

/**
 * Implemented by OnBoardingActivity. The screens reach it through their activity.
 */
interface OnBoardingNavigator {
    fun openSupport()

    fun showWelcome()

    fun showLogin()

    fun showForgotPassword()

    fun showPasswordReset()

    fun showTerms()

    /**
     * The last step: marks onboarding as done and posts the preferences, then showHome.
     */
    fun finishOnBoarding()

    fun showHome()
}
