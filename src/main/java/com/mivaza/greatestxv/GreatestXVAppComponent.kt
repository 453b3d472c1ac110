package com.mivaza.greatestxv

import androidx.fragment.app.Fragment

/**
 * How the fragments reach the component of the GreatestXVActivity they live in. component() and
 * core() are the same component.
 */
class GreatestXVAppComponent private constructor(private val activity: GreatestXVActivity) {

    fun component(): GreatestXVComponent = activity.component

    fun core(): GreatestXVComponent = activity.component

    companion object {
        // Throws if the fragment is not attached to a GreatestXVActivity.
        fun activityOf(fragment: Fragment): GreatestXVActivity =
            fragment.requireActivity() as GreatestXVActivity

        fun get(fragment: Fragment): GreatestXVAppComponent = GreatestXVAppComponent(activityOf(fragment))
    }
}
