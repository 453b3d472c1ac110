package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.data.repository3.IsDoneRepository
import com.mivaza.data.repository3.RefreshRepository
import e.a.b_2

class SetDoneUseCase(private val repository: IsDoneRepository,
                     private val dataRepository: RefreshRepository,
                     transformer: RxTransformer<b_2>)
    : TransformerWrapper<b_2>(transformer) {

    /**
     * setIsDone() is called first, and refresh is read anew on every setDone call.
     */
    fun setDone(): b_2 = repository.setIsDone()
            .c(dataRepository.refresh)
            .f(transformer)
}
