package com.mivaza.repository

import com.mivaza.model.capture.OptInEntity
import io.reactivex.Single

interface OptInsDataStore {
    fun get() : Single<Collection<OptInEntity>>

    /**
     * The empty companion lets extension members be attached to OptInsDataStore itself.
     */
    companion object
}
