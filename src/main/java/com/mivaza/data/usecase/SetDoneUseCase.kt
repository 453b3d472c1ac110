/*
 * Marks the done setting, then refreshes the data. andThen subscribes to refresh only after
 * setIsDone completes, so a failure skips the refresh and goes to the subscriber.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.data.repository3.RefreshRepository
import com.mivaza.data.repository3.SettingsRepository
import io.reactivex.Completable

class SetDoneUseCase(private val repository: SettingsRepository,
                     private val dataRepository: RefreshRepository,
                     transformer: RxTransformer<Completable>)
    : TransformerWrapper<Completable>(transformer) {

    fun setDone(): Completable = repository.setIsDone()
            .andThen(dataRepository.refresh)
            .compose(transformer)
}
