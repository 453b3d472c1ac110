/*
 * Shows one Joda DateTime as a countdown in a RecyclerView item. createViewHolder inflates
 * widget_clock into ClockViewHolder, whose countdown view gets the next-fixture header once, when
 * the holder is built. bind then passes the binder's data to that view as its target date.
 */
package com.mivaza.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.matchcentre.EventCountdownView

class ClockAdapter : ItemViewBinder<org.joda.time.DateTime>() {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ClockViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.widget_clock, parent, false)
        )

    /**
     * The cast assumes the holder came from this binder's createViewHolder; a holder of any other
     * type throws ClassCastException here.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClockViewHolder).bind(data)
    }

    private inner class ClockViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val countdownView =
            rootView.findViewById<EventCountdownView>(R.id.clock).also {
                it.setHeaderText(rootView.context.getString(R.string.next_fixture))
            }

        fun bind(date: org.joda.time.DateTime) {
            countdownView.setTargetDate(date)
        }
    }
}
