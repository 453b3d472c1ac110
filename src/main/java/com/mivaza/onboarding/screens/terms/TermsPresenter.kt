/*
 * On attach the presenter loads the opt-ins into the view. On save it stores the chosen list and
 * then tells the view to finish onboarding.
 */
package com.mivaza.onboarding.screens.terms

import com.mivaza.core.BasePresenter
import com.mivaza.data.usecase.GetEntitiesUseCase
import com.mivaza.data.usecase.SaveItemsUseCase
import com.mivaza.model.capture.OptInEntity
import timber.log.Timber

/**
 * Lists the opt-ins and saves the chosen ones, which replace any saved before.
 */
class TermsPresenter(
    private val getEntitiesUseCase: GetEntitiesUseCase,
    private val saveItemsUseCase: SaveItemsUseCase
) : BasePresenter<TermsView>() {

    /**
     * Left empty, so this presenter never drives a refresh indicator.
     */
    override fun setRefreshing(refreshing: Boolean) {
    }

    override fun attachView(view: TermsView) {
        super.attachView(view)
        // If the load fails, the error is only logged, so showOptIns is never called and the list
        // stays empty.
        addDisposable(getEntitiesUseCase.getEntities()
                .subscribe({ this.view?.showOptIns(it) }, { Timber.e(it) }))
    }

    fun saveOptIns(optIns: List<OptInEntity>) {
        // The view finishes onboarding only after the save succeeds; on failure the user stays on
        // this step, and a detached view gets nothing.
        addDisposable(saveItemsUseCase.saveItems(optIns)
                .subscribe({ view?.finishOnBoarding() }, { Timber.e(it) }))
    }
}
