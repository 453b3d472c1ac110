/*
 * Contract that saves opt-ins as a Completable and streams them as collections.
 */
package com.mivaza.data.repository3

import com.mivaza.model.capture.OptInEntity
import io.reactivex.Completable
import io.reactivex.Flowable

interface OptInsRepository {
    fun save(items: List<OptInEntity>): Completable

    fun get(): Flowable<Collection<OptInEntity>>
}
