package com.mivaza.core

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Uses the Android main thread and RxJava's shared IO and computation pools.
 */
object DefaultSchedulerProvider : SchedulerProvider {
    override fun mainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun ioScheduler(): Scheduler = Schedulers.io()

    override fun computationScheduler(): Scheduler = Schedulers.computation()
}
