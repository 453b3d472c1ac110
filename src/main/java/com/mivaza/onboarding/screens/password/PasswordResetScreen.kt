/*
 * Inflates one layout whose single button hands the user over to the hosting activity's support
 * navigation.
 */
package com.mivaza.onboarding.screens.password

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivaza.core.BaseController
import com.mivaza.onboarding.OnBoardingNavigator
import com.mivaza.onboarding.R

/**
 * Points the user to support, which is the only help the app offers.
 */
class PasswordResetScreen : BaseController(null) {

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.controller_onboarding_password_reset, container, false)

    override fun bindView(view: View) {
        super.bindView(view)
        // The cast requires the host activity to implement OnBoardingNavigator; with any other
        // host the click throws ClassCastException.
        view.findViewById<View>(R.id.btnSupport).setOnClickListener {
            (activity as OnBoardingNavigator).openSupport()
        }
    }
}
