package com.mivaza.onboarding

/**
 * Styleable arrays of the onboarding views, forwarded from R.
 */
object Styleables {
    val InputView: IntArray = R.styleable.InputView
}
