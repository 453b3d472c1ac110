// A small stand-in for the Groupie library's kotlin-android-extensions module
// (com.xwray.groupie.kotlinandroidextensions): a view holder that exposes its view as a
// LayoutContainer.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

open class GroupieViewHolder(override val containerView: View) :
    com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer
