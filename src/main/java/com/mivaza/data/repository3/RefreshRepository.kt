package com.mivaza.data.repository3

import e.a.b_2

interface RefreshRepository {
    /**
     * SetDoneUseCase reads this property afresh on every setDone call.
     */
    val refresh: b_2
}
