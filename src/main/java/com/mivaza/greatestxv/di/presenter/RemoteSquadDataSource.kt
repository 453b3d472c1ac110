/*
 * Remote player source: it calls the service, converts each response with the squad mapper, then
 * applies wrapInResult to yield a CmsResult.
 */
package com.mivaza.greatestxv.di.presenter

import app.common.rx.wrapInResult
import com.pl.library.cms.base.model.CmsResult
import com.mivaza.greatestxv.di.repository.SquadEntityMapper
import com.mivaza.greatestxv.squad.SquadRepository
import com.mivaza.greatestxv.di.network.GreatestXVService
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import io.reactivex.Single

class RemoteSquadDataSource(
    private val apiService: GreatestXVService,
    private val squadEntityMapper: SquadEntityMapper
) : SquadRepository.SquadDataSource {

    override fun fetchAllPlayers(): Single<CmsResult<List<SquadPlayerEntity>>> {
        return apiService.getAllGreatestXVPlayersForCurrentTournament().map {
            // Mapper exceptions, such as a player without an id or a team, are thrown inside map
            // and so surface as stream errors.
            squadEntityMapper.mapFrom(it)
        }.wrapInResult()
    }
}
