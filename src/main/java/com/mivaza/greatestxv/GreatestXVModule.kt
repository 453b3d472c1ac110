/*
 * Supplies the scheduler provider and selection validator that GreatestXVComponent exposes to its
 * fragment components; both methods are unscoped, so each request builds a new instance.
 */
package com.mivaza.greatestxv

import app.common.scheduler.SchedulerProvider
import com.mivaza.greatestxv.data.AndroidSchedulerProvider
import com.mivaza.greatestxv.selection.SelectionValidator
import dagger.Module
import dagger.Provides

@Module
object GreatestXVModule {

    @Provides
    @JvmStatic
    fun schedulerProvider(): SchedulerProvider = AndroidSchedulerProvider()

    @Provides
    @JvmStatic
    fun selectionValidator(): SelectionValidator = SelectionValidator()
}
