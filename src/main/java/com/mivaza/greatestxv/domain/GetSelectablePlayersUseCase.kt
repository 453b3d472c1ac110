package com.mivaza.greatestxv.domain

import app.common.rx.applySingleSchedulers
import app.common.scheduler.SchedulerProvider
import com.pl.library.cms.base.model.CmsResult
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.mivaza.greatestxv.mapping.PositionMapper
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository

import io.reactivex.Single

class GetSelectablePlayersUseCase(
    private val greatestXVRepository: GreatestXVRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Get list of players for a particular position
     */
    fun getSelectablePlayers(
        position: Int,
        filteringCountry: Int?,
    ): Single<CmsResult<List<SquadPlayerEntity>>> {
        // Combines one snapshot of each stream, so later repository changes do not emit again.
        return Single.zip(
            greatestXVRepository.getSelectedPlayers().firstOrError(),
            greatestXVRepository.getAllPlayers().firstOrError()
        ) { selectedPlayers, players ->
            if (players is CmsResult.Success) {
                val selected = selectedPlayers[position]
                val list = players.data.filter {
                    // A null filter accepts every country. Otherwise it matches on nameResourceId,
                    // the ids GetSquadCountryIdsUseCase returns.
                    val matchesCountry = if (filteringCountry != null) {
                        filteringCountry == it.country.nameResourceId
                    } else true
                    // The player's role must equal the role for this shirt number.
                    matchesCountry && PositionMapper.fromShirtNumber(position) == it.role
                }
                // Flags are set on the returned entities themselves, and each result overwrites
                // any earlier values.
                list.forEach { playerCandidate ->
                    // Check if this player was selected for this position
                    playerCandidate.isSelectedForCurrentPosition = playerCandidate == selected
                    // Check if this player was selected for any position
                    playerCandidate.isSelected = playerCandidate in selectedPlayers.values
                }
                // Results that are not Success pass through unchanged.
                CmsResult.Success(list)
            } else players
        }.applySingleSchedulers(schedulerProvider)
    }
}
