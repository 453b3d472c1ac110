/*
 * Keeps a view reference between attachView and detachView. On attach it subscribes to two
 * EventBus event types: a refresh request turns refreshing on, and a reset calls retry on a view
 * that is Retryable. Every subscription goes into one CompositeDisposable, which detachView
 * clears, so each attach and detach pair ends its own subscriptions.
 */
package com.mivaza.core

import com.mivaza.core.callback.Retryable
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.RefreshRequestedEvent
import com.mivaza.core.events.ResetEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V> {

    private val disposables = CompositeDisposable()
    var view: V? = null
        private set

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    abstract fun setRefreshing(refreshing: Boolean)

    open fun attachView(view: V) {
        this.view = view

        val refreshObserver = object : LoggingObserver<RefreshRequestedEvent>() {
            override fun onNext(event: RefreshRequestedEvent) {
                // A refresh request switches the presenter into its refreshing state.
                setRefreshing(true)
            }
        }

        EventBus.observeEvents(RefreshRequestedEvent::class.java)
                .subscribeWith(refreshObserver)

        addDisposable(refreshObserver)

        val resetObserver = object : LoggingObserver<ResetEvent>() {
            override fun onNext(event: ResetEvent) {
                // The view is read when the event arrives, so after detachView it is null and
                // fails the Retryable check.
                val view = this@BasePresenter.view
                if (view is Retryable) {
                    view.retry()
                }
            }
        }

        EventBus.observeEvents(ResetEvent::class.java)
                .subscribeWith(resetObserver)

        addDisposable(resetObserver)

        // Ends each attach in the not-refreshing state, after both listeners are in place.
        setRefreshing(false)
    }

    open fun detachView() {
        view = null
        // clear disposes the current subscriptions but keeps the composite usable, so a later
        // attachView can add new ones.
        disposables.clear()
    }
}
