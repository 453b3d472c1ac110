// A small stand-in for the Groupie library's kotlin-android-extensions module
// (com.xwray.groupie.kotlinandroidextensions): an Item bound to the LayoutContainer view holder.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

abstract class Item : com.xwray.groupie.Item<GroupieViewHolder>() {

    override fun createViewHolder(itemView: View): GroupieViewHolder = GroupieViewHolder(itemView)
}
