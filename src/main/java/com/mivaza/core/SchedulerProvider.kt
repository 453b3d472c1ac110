/*
 * Supplies main-thread, IO and computation schedulers behind one interface instead of static
 * RxJava factories.
 */
package com.mivaza.core

import io.reactivex.Scheduler

interface SchedulerProvider {

    val mainThreadScheduler: Scheduler

    val ioScheduler: Scheduler

    val computationScheduler: Scheduler
}
