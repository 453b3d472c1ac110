package com.mivaza.onboarding

import com.mivaza.core.BasePresenter
import com.mivaza.data.usecase.SetDoneUseCase
import timber.log.Timber

class OnBoardingPresenter(private val setDoneUseCase: SetDoneUseCase) : BasePresenter<OnBoardingNavigator>() {

    /**
     * Onboarding shows no refresh state, so the call is ignored.
     */
    override fun setRefreshing(refreshing: Boolean) {
    }

    /**
     * The navigator skips the welcome screen when the restored back stack already holds it.
     */
    override fun attachView(view: OnBoardingNavigator) {
        super.attachView(view)
        view.showWelcome()
    }

    /**
     * On an error (say the preferences post fails) home is not shown, so the last step can be
     * tried again.
     */
    fun setDone() {
        addDisposable(setDoneUseCase.setDone()
                .subscribe({ view?.showHome() }, { Timber.e(it) }))
    }
}
