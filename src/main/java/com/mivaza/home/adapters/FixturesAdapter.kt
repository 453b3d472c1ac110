/*
 * Builds the home fixtures card: a title chosen from fixture states, then date headers and fixture
 * rows inflated by hand into a LinearLayout. The binder passes its data to the holder, whose bind
 * sets the title, clears the container and rebuilds every row in date order. Headers and fixtures
 * form one flattened sequence, and each item's index in it decides whether a header shows the
 * round label.
 */
package com.mivaza.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.ViewMoreFixturesEvent
import com.mivaza.common.Diffable
import com.mivaza.fixtures.model.DateHeaderEntity
import com.mivaza.fixtures.model.DatedEntity
import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.fixtures.model.FixtureStatus
import com.mivaza.fixtures.model.FixturesInfoEntity
import com.mivaza.data.mapper.util.DateUtils
import com.mivaza.fixtures.list.FixtureItemView
import org.joda.time.LocalDate

class FixturesAdapter : ItemViewBinder<FixturesInfoEntity>() {

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FixturesViewHolder).bind(data)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FixturesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.widget_fixtures, parent, false))
    }

    class FixturesViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val context = rootView.context

        /**
         * Every row is added here; it is looked up as a LinearLayout, which the LayoutParams cast
         * in addDateHeader relies on.
         */
        private val container: ViewGroup = rootView.findViewById<LinearLayout>(R.id.container)
        private val btnViewMore: View

        private val title: TextView = rootView.findViewById(R.id.title)

        init {
            // The listener is set once per holder at creation, so rebinding never registers it
            // again.
            btnViewMore = rootView.findViewById<RelativeLayout>(R.id.btnViewMore).apply { setOnClickListener(ViewMoreClickListener) }
        }

        private fun addDateHeader(header: DatedEntity, i: Int, info: FixturesInfoEntity) {
            val small = context.resources.getDimensionPixelOffset(R.dimen.medium_margin)
            val large = context.resources.getDimensionPixelOffset(R.dimen.large_margin)
            // Inflating against container without attaching yields LinearLayout.LayoutParams, so
            // the cast holds; side margins are kept, large_margin goes above and medium_margin
            // below.
            LayoutInflater.from(context)
                    .inflate(R.layout.view_date_header_item, container, false).apply {
                        (layoutParams as LinearLayout.LayoutParams).apply { setMargins(leftMargin, large, rightMargin, small) }
                        findViewById<TextView>(R.id.title).text =
                                if (header.isDefaultDate) ""
                                else DateUtils.formatDate(header.date, "EEEE d MMMM yyyy")
                        val roundView = findViewById<TextView>(R.id.round)
                        bindRoundText(roundView, i, info)
                        container.addView(this)
                    }
        }

        private fun addFixture(fixture: FixtureEntity) {
            val small: Int = context.resources.getDimensionPixelOffset(R.dimen.small_margin)
            val cardRadius = context.resources.getDimensionPixelOffset(R.dimen.card_radius).toFloat()
            FixtureItemView(context).apply {
                getCard().radius = cardRadius
                setPadding(paddingLeft, small, paddingRight, small)
                container.addView(this)
                bind(fixture)
            }
        }

        private fun bindRoundText(view: TextView, i: Int, info: FixturesInfoEntity) {
            // Only index 0 shows the round; every later header follows at least one fixture, so
            // only the earliest date's header can be at 0.
            if (i == 0) {
                view.text = context.getString(R.string.round_placeholder, info.currentRound)
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        // Shows results once today's (or the final round's) non-postponed fixtures are all complete
        private fun updateTitle(info: FixturesInfoEntity) {
            title.visibility = View.VISIBLE
            // E.g. 3 fixtures today, 2 COMPLETE and 1 POSTPONED: the postponed one is dropped, so
            // this is true; no fixtures today gives false.
            val isAllMatchesDoneToday = info.items.filter { it.date.toLocalDate() == LocalDate.now() }.let { today ->
                today.isNotEmpty() && today.filter { it.state != FixtureStatus.POSTPONED }.all { it.state == FixtureStatus.COMPLETE }
            }
            // The checks run in order, so a finished today outranks prioritise, and prioritise
            // outranks the round-5 check.
            val resId = when {
                isAllMatchesDoneToday -> R.string.results
                info.prioritise -> R.string.live_matches
                // If round 5 has no non-postponed fixtures, all() on the empty list is true and
                // the title is results.
                info.currentRound == 5 -> info.items.filter { it.round == 5 }.filter { it.state != FixtureStatus.POSTPONED }.let {
                    if (it.all { fixture -> fixture.state == FixtureStatus.COMPLETE }) R.string.results else R.string.upcoming_fixtures
                }
                else -> R.string.upcoming_fixtures
            }
            title.text = context.getString(resId)
        }

        @Suppress("RemoveExplicitTypeArguments")
        fun bind(info: FixturesInfoEntity) {
            updateTitle(info)
            // The holder is reused, so rows from earlier binds must be removed before rebuilding.
            container.removeAllViews()
            // Grouping by local date and sorting the map puts dates in ascending order; fixture
            // order within a day follows info.items.
            info.items
                .groupBy { it.date.toLocalDate() }
                .toSortedMap()
                .mapKeys {
                    // The header carries the date at the current time of day and is flagged
                    // default if any fixture that day is.
                    DateHeaderEntity(it.key.toDateTimeAtCurrentTime(), it.value.any { it.isDefaultDate })
                }
                .map {
                    // Each day becomes [header, fixtures…]; with 2 fixtures one day and 3 the
                    // next, headers land at 0 and 3.
                    ArrayList<Diffable>()
                            .apply {
                                add(it.key)
                                addAll(it.value)
                            }
                }
                .flatten()
                .forEachIndexed { i, item ->
                    if (item is FixtureEntity) {
                        addFixture(item)
                    } else if (item is DateHeaderEntity) {
                        addDateHeader(item, i, info)
                    }
                }
        }

        /**
         * One stateless listener is shared by every holder. "View more" posts a view-more-fixtures
         * event.
         */
        private object ViewMoreClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                EventBus.post(ViewMoreFixturesEvent())
            }
        }
    }
}
