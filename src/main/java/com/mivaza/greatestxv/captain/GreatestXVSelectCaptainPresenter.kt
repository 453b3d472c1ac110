package com.mivaza.greatestxv.captain

import com.mivaza.core.base.BasePresenter
import com.mivaza.greatestxv.domain.SquadSelectionUseCase
import timber.log.Timber

/**
 * Shows the squad and stores the captain as soon as one is picked; the repository then emits the
 * squad again with the new captain.
 */
class GreatestXVSelectCaptainPresenter(
    private val view: GreatestXVSelectCaptainView,
    private val squadSelectionUseCase: SquadSelectionUseCase
) : BasePresenter() {

    fun load() {
        squadSelectionUseCase.getSquadState()
            .subscribe({ view.showTeam(it) }, { Timber.e(it) })
            .addToComposite()
    }

    fun selectPlayer(position: Int) {
        squadSelectionUseCase.setCaptain(position)
            .subscribe({}, { Timber.e(it) })
            .addToComposite()
    }

    fun confirmSelection() {
        // The captain was stored when it was picked, so there is nothing left to save here.
    }
}
