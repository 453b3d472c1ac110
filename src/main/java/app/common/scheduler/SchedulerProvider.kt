/*
 * Supplies the ui and io schedulers that the rx extension functions use.
 */
package app.common.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun ui(): Scheduler

    fun io(): Scheduler
}
