/*
 * Pushes each squad state from SquadSelectionUseCase to the share view while the subscription
 * lives.
 */
package com.mivaza.greatestxv.share

import com.mivaza.core.base.BasePresenter
import com.mivaza.greatestxv.domain.SquadSelectionUseCase
import timber.log.Timber

class GreatestXVSharePresenter(
    private val view: GreatestXVShareView,
    private val squadSelectionUseCase: SquadSelectionUseCase
) : BasePresenter() {

    fun load() {
        // Failures are only logged, and the view gets no error.
        squadSelectionUseCase.getSquadState()
            .subscribe({ view.showSelectedTeam(it) }, { Timber.e(it) })
            .addToComposite()
    }
}
