/*
 * Passes the repository's team Maybe through the injected transformer; when there is no team, the
 * result completes empty instead of failing.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.data.model.TeamRes
import com.mivaza.data.repository3.TeamsRepository
import io.reactivex.Maybe

class TeamUseCase(
    private val repository: TeamsRepository,
    transformer: RxTransformer<TeamRes>
) : TransformerWrapper<TeamRes>(transformer) {

    fun getTeam(): Maybe<TeamRes> = repository.team.compose(transformer)
}
