/*
 * Wraps Firebase Messaging topic calls in Completables. Nothing runs until subscription, and an
 * exception thrown by the call is delivered as onError.
 */
package com.mivaza.data.repository2

import com.google.firebase.messaging.FirebaseMessaging
import com.mivaza.data.repository3.MessagingRepository as MessagingSource
import io.reactivex.Completable

class MessagingRepository(
    private val firebaseMessaging: FirebaseMessaging
) : MessagingSource {

    // "ALL" is the general topic
    override fun subscribeToGeneralTopic(): Completable =
        Completable.fromCallable {
            // The returned Task is ignored, so the Completable completes once the call returns,
            // not when the topic change finishes.
            firebaseMessaging.subscribeToTopic("ALL")
        }

    override fun subscribeToTopic(topic: String): Completable =
        Completable.fromCallable {
            firebaseMessaging.subscribeToTopic(topic)
        }

    override fun unsubscribeFromTopic(topic: String): Completable =
        Completable.fromCallable {
            firebaseMessaging.unsubscribeFromTopic(topic)
        }
}
