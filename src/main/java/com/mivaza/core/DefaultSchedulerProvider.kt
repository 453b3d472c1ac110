/*
 * SchedulerProvider whose getters return RxJava's main-thread, IO and computation schedulers,
 * looked up again on each read.
 */
package com.mivaza.core

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object DefaultSchedulerProvider : SchedulerProvider {
    override val mainThreadScheduler: Scheduler get() = AndroidSchedulers.mainThread()

    override val ioScheduler: Scheduler get() = Schedulers.io()

    override val computationScheduler: Scheduler get() = Schedulers.computation()
}
