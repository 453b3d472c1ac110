/*
 * Supplies the OptInsDataStore with five fan-type opt-ins, each pairing a string id from "1" to
 * "5" with an ApiConstants fan type. The list is built inside a Single when it is subscribed to.
 */
package com.mivaza.data.repository

import com.mivaza.repository.ApiConstants
import com.mivaza.repository.OptInsDataStore
import com.mivaza.model.capture.OptInEntity
import io.reactivex.Single

internal class FanTypeRepositoryImpl : OptInsDataStore {
    /**
     * fromCallable defers building the list until subscription, and each subscriber receives a
     * newly built list.
     */
    override fun get(): Single<Collection<OptInEntity>> = Single.fromCallable(
        FanTypeListCallable
    )

    /**
     * Consumers receive the order shown, from hardcore to unassigned.
     */
    private object FanTypeListCallable : () -> Collection<OptInEntity> {
        // saveOptIns stores only these ids, so changing an id would make earlier saved opt-ins
        // point at a different fan type.
        override fun invoke(): Collection<OptInEntity> = listOf(
            OptInEntity(
                "1",
                ApiConstants.FAN_HARDCORE
            ),
            OptInEntity(
                "2",
                ApiConstants.FAN_SOCIAL
            ),
            OptInEntity(
                "3",
                ApiConstants.FAN_VILLAGER
            ),
            OptInEntity(
                "4",
                ApiConstants.FAN_CASUAL
            ),
            OptInEntity(
                "5",
                ApiConstants.FAN_UNASSIGNED
            )
        )
    }
}
