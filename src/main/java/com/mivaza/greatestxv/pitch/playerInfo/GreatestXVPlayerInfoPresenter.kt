/*
 * Backs the player info dialog: it loads one player and maps him to SquadPlayerInfo, then either
 * selects him for a position or removes him from the squad. The selected flag must be set before
 * loadPlayer's result arrives. Adding and removing close the view on success, and every failure
 * goes through errorMapper to onError.
 */
package com.mivaza.greatestxv.pitch.playerInfo

import com.mivaza.core.base.BasePresenter
import com.mivaza.greatestxv.domain.RemoveGreatestXVPlayerUseCase
import com.mivaza.greatestxv.domain.SelectPlayerUseCase
import com.mivaza.greatestxv.domain.SquadSelectionUseCase

/**
 * Shows one player with Add or Remove, as setSelected decided, and closes the dialog once the
 * player has been added or removed.
 */
class GreatestXVPlayerInfoPresenter(
    private val view: GreatestXVPlayerInfoView,
    private val squadSelectionUseCase: SquadSelectionUseCase,
    private val selectPlayerUseCase: SelectPlayerUseCase,
    private val removeGreatestXVPlayerUseCase: RemoveGreatestXVPlayerUseCase
) : BasePresenter() {

    private var selected = false

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun loadPlayer(id: Long?) {
        // A null id leaves the view untouched.
        if (id == null) return
        squadSelectionUseCase.getPlayerById(id)
            .subscribe({ player ->
                view.showPlayerInfo(
                    SquadPlayerInfo(
                        name = player.name,
                        positionRes = player.positionLabelResId,
                        countryRes = player.country.nameResourceId,
                        imageUrl = player.headshotUrl,
                        teamName = player.teamEntity.abbreviationId
                    )
                )
                // The flag is read only here, so a later setSelected does not switch the buttons
                // already shown.
                if (selected) view.showRemoveMode() else view.showAddMode()
            }, { view.onError(errorMapper.map(it)) })
            .addToComposite()
    }

    fun addPlayer(id: Long?, position: Int) {
        if (id == null) return
        squadSelectionUseCase.getPlayerById(id)
            .flatMapCompletable { selectPlayerUseCase.selectPlayer(it, position) }
            .subscribe({ view.close() }, { view.onError(errorMapper.map(it)) })
            .addToComposite()
    }

    /** Removes the player with this id from whichever position he fills. */
    fun removePlayer(id: Long?, position: Int) {
        // Only the current squad is used. If no selected entry holds this id, first throws inside
        // the mapper and onError gets the error.
        squadSelectionUseCase.getSquadState().firstOrError()
            .flatMapCompletable { squad ->
                removeGreatestXVPlayerUseCase.remove(squad.selectedPlayers.entries.first { it.value.id == id }.key)
            }
            .subscribe({ view.close() }, { view.onError(errorMapper.map(it)) })
            .addToComposite()
    }
}
