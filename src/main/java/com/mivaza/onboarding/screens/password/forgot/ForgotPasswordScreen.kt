package com.mivaza.onboarding.screens.password.forgot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivaza.core.BaseController
import com.mivaza.onboarding.OnBoardingNavigator
import com.mivaza.onboarding.R

/**
 * Reached from the details step. There is no account behind it: it only leads on to the reset
 * screen.
 */
class ForgotPasswordScreen : BaseController(null) {

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.controller_onboarding_forgot_password, container, false)

    override fun bindView(view: View) {
        super.bindView(view)
        view.findViewById<View>(R.id.btnResetPassword).setOnClickListener {
            (activity as OnBoardingNavigator).showPasswordReset()
        }
    }
}
