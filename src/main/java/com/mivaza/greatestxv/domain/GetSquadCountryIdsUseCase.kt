/*
 * Reduces the repository's player list to the distinct country name resource ids that
 * GetSelectablePlayersUseCase accepts as its country filter, and rebuilds the list each time the
 * repository emits players.
 */
package com.mivaza.greatestxv.domain

import app.common.rx.applyObservableSchedulers
import app.common.scheduler.SchedulerProvider
import com.pl.library.cms.base.model.CmsResult
import com.mivaza.domain.common.extensions.mapCmsIfSuccess
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository

import io.reactivex.Observable

class GetSquadCountryIdsUseCase(
    private val greatestXVRepository: GreatestXVRepository,
    private val schedulerProvider: SchedulerProvider,
) {
    /**
     * Collects the distinct country name resource ids of all players that have a country id above zero.
     */
    fun getCountryIds(): Observable<CmsResult<List<Int>>> = greatestXVRepository.getAllPlayers()
        .mapCmsIfSuccess { players ->
            val set = HashSet<Int>()
            players.forEach {
                // Countries with id zero or below are skipped, and the set keeps one entry per
                // resource id however many players share it.
                if (it.country.id > 0) set.add(it.country.nameResourceId)
            }
            set.toList()
        }
        .applyObservableSchedulers(schedulerProvider)
}
