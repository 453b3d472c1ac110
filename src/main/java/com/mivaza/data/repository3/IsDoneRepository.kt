package com.mivaza.data.repository3

import e.a.b_2
import e.a.p

interface IsDoneRepository {
    val isDone: p<Boolean>

    /**
     * SetDoneUseCase calls this, then reads RefreshRepository.refresh, on each setDone.
     */
    fun setIsDone(): b_2
}
