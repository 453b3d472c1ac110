/*
 * Routes the launch screen: it fires the general-topic subscription without handling its result,
 * then takes only the first onboarding flag and sends the attached view home or to onboarding.
 */
package com.mivaza.launch

import com.mivaza.core.BasePresenter
import com.mivaza.data.usecase.IsOnboardingDoneUseCase
import com.mivaza.data.usecase.SubscribeGeneralUseCase

class LaunchPresenter(private val subscribeToGeneralTopicUseCase: SubscribeGeneralUseCase, private val hasFinishedOnBoardingUseCase: IsOnboardingDoneUseCase) : BasePresenter<LaunchView>() {
  override fun setRefreshing(refreshing: Boolean) {
    addDisposable(subscribeToGeneralTopicUseCase.subscribeGeneral().subscribe())
    addDisposable(hasFinishedOnBoardingUseCase.isOnboardingDone().firstOrError()
        .subscribe { hasFinished -> if (hasFinished) view?.showHome() else view?.showOnboarding() })
  }
}
