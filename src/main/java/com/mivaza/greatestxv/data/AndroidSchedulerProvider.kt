/*
 * Supplies RxJava schedulers: the Android main thread for UI work and the shared IO pool for
 * blocking work.
 */
package com.mivaza.greatestxv.data

import app.common.scheduler.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AndroidSchedulerProvider : SchedulerProvider {
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    override fun io(): Scheduler = Schedulers.io()
}
