/*
 * Passes the entered details to the save use case and moves to terms once they are saved.
 */
package com.mivaza.onboarding.screens.login

import com.mivaza.core.BasePresenter
import com.mivaza.data.usecase.SavePersonalDetailsUseCase
import com.mivaza.model.capture.PersonalDetailsEntity
import timber.log.Timber

/**
 * Saves the personal details on the device; nothing here signs in anywhere.
 */
class LoginPresenter(private val savePersonalDetailsUseCase: SavePersonalDetailsUseCase) : BasePresenter<LoginView>() {

    override fun setRefreshing(refreshing: Boolean) {
    }

    fun savePersonalDetails(details: PersonalDetailsEntity) {
        // Failures are only logged, and the screen stays so the user can submit again.
        addDisposable(savePersonalDetailsUseCase.savePersonalDetails(details)
                .subscribe({ view?.showTerms() }, { Timber.e(it) }))
    }
}
