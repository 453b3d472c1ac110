package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.model.capture.FanItem
import com.mivaza.data.repository3.TeamsRepository
import io.reactivex.Flowable

class ChannelUseCase(
        private val repository: TeamsRepository,
        transformer: RxTransformer<FanItem>
) : TransformerWrapper<FanItem>(transformer) {

    /**
     * Calls get() on every getChannel; nothing is cached in this class.
     */
    fun getChannel(): Flowable<FanItem> = repository.get().compose(transformer)
}
