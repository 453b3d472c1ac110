/*
 * View contract for the terms step: show opt-ins, finish onboarding, plus loading.
 */
package com.mivaza.onboarding.screens.terms

import com.mivaza.core.LoadingView
import com.mivaza.model.capture.OptInEntity

interface TermsView : LoadingView {
    fun showOptIns(optIns: Collection<OptInEntity>)

    fun finishOnBoarding()
}
