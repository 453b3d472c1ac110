package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.model.capture.FanItem
import com.mivaza.data.repository3.TeamsRepository
import io.reactivex.Flowable

class GetFavouriteUseCase(
        private val repository: TeamsRepository,
        transformer: RxTransformer<FanItem>
) : TransformerWrapper<FanItem>(transformer) {

    /**
     * Calls get() on every getFavourite; nothing is cached in this class.
     */
    fun getFavourite(): Flowable<FanItem> = repository.get().compose(transformer)
}
