/*
 * Use case that streams the FanItem collection from TeamsRepository.all. Each getAllTeams call
 * applies the injected RxTransformer through compose on a fresh chain, and the class itself keeps
 * no state.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.model.capture.FanItem
import com.mivaza.data.repository3.TeamsRepository
import io.reactivex.Flowable

class AllTeamsUseCase(
    private val repository: TeamsRepository,
    transformer: RxTransformer<Collection<FanItem>>
) : TransformerWrapper<Collection<FanItem>>(transformer) {

    fun getAllTeams(): Flowable<Collection<FanItem>> = repository.all.compose(transformer)
}
