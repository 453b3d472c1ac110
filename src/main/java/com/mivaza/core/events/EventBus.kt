/*
 * Process-wide bus: posted events reach only subscribers already observing their class, because a
 * PublishSubject replays nothing.
 */
package com.mivaza.core.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object EventBus {
    private val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) = subject.onNext(event)

    fun <T> observeEvents(eventType: Class<T>): Observable<T> {
        return subject.ofType(eventType)
    }
}
