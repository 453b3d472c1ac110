/*
 * Declares what the login screen's view must do: a loading view that can also be told to show the
 * terms.
 */
package com.mivaza.onboarding.screens.login

import com.mivaza.core.LoadingView

interface LoginView : LoadingView {
    fun showTerms()
}
