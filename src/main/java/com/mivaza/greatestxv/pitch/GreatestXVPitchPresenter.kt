/*
 * start loads the country filter, loadSquad keeps the squad view in step with the store, and
 * selectPlayer and onCountrySelected reload the selectable players. Add, remove and info act on
 * the position last passed to selectPlayer; before the first such call it is 0.
 */
package com.mivaza.greatestxv.pitch

import com.mivaza.core.base.BasePresenter
import com.mivaza.greatestxv.domain.GetSelectablePlayersUseCase
import com.mivaza.greatestxv.domain.GetSquadCountryIdsUseCase
import com.mivaza.greatestxv.domain.RemoveGreatestXVPlayerUseCase
import com.mivaza.greatestxv.domain.SelectPlayerUseCase
import com.mivaza.greatestxv.domain.SquadSelectionUseCase
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.pl.library.cms.base.model.CmsResult
import timber.log.Timber

/**
 * Keeps the pitch position being filled (1..15) and the country filter (null for all countries).
 * Adding or removing a player changes the stored squad, which loadSquad's subscription shows.
 */
class GreatestXVPitchPresenter(
    private val view: GreatestXVPitchContract,
    private val getSquadCountryIdsUseCase: GetSquadCountryIdsUseCase,
    private val squadSelectionUseCase: SquadSelectionUseCase,
    private val getSelectablePlayersUseCase: GetSelectablePlayersUseCase,
    private val selectPlayerUseCase: SelectPlayerUseCase,
    private val removeGreatestXVPlayerUseCase: RemoveGreatestXVPlayerUseCase
) : BasePresenter() {

    /**
     * Written only by selectPlayer; onPlayerAddClick, onPlayerRemoveClick and onPlayerInfoClick
     * all read it.
     */
    private var position: Int = 0

    private var country: Int? = null

    fun start() {
        // Only a successful result updates the filter; other CmsResult states are ignored and
        // errors are only logged.
        getSquadCountryIdsUseCase.getCountryIds()
            .subscribe({ result ->
                if (result is CmsResult.Success) view.showCountries(result.data)
            }, { Timber.e(it) })
            .addToComposite()
    }

    fun loadSquad() {
        squadSelectionUseCase.getSquadState()
            .subscribe({ view.showSquad(it) }, { Timber.e(it) })
            .addToComposite()
    }

    fun selectPlayer(position: Int) {
        this.position = position
        // A position is picked on the collapsed sheet, whose country filter is back on "All countries".
        country = null
        loadPlayers()
    }

    fun onCountrySelected(country: Int?) {
        this.country = country
        loadPlayers()
    }

    fun onPlayerAddClick(player: SquadPlayerEntity) {
        selectPlayerUseCase.selectPlayer(player, position)
            .subscribe({}, { Timber.e(it) })
            .addToComposite()
    }

    fun onPlayerInfoClick(player: SquadPlayerEntity) {
        view.showPlayerInfo(player, position)
    }

    fun onPlayerRemoveClick() {
        // The slot is identified by position alone, so whoever fills it is removed without needing
        // a player argument.
        removeGreatestXVPlayerUseCase.remove(position)
            .subscribe({}, { Timber.e(it) })
            .addToComposite()
    }

    private fun loadPlayers() {
        // For example, selectPlayer(3) then onCountrySelected(id) requests players for position 3
        // filtered to that country; a later selectPlayer(5) clears the filter back to null.
        getSelectablePlayersUseCase.getSelectablePlayers(position, country)
            .subscribe({ result ->
                if (result is CmsResult.Success) view.showPlayers(result.data)
            }, { Timber.e(it) })
            .addToComposite()
    }
}
