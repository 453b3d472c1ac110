package com.mivaza.core

import io.reactivex.Scheduler

/**
 * Callers depend on this interface, so another implementation can replace the default schedulers.
 */
interface SchedulerProvider {

    fun mainThreadScheduler(): Scheduler

    fun ioScheduler(): Scheduler

    fun computationScheduler(): Scheduler
}
