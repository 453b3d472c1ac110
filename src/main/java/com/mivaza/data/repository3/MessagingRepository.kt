package com.mivaza.data.repository3

import io.reactivex.Completable

interface MessagingRepository {

    fun subscribeToGeneralTopic(): Completable

    fun subscribeToTopic(topic: String): Completable

    fun unsubscribeFromTopic(topic: String): Completable

    /**
     * The empty companion lets extension members be declared as MessagingRepository.name.
     */
    companion object
}
