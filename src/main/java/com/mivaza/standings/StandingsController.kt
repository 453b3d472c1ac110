/*
 * Shows the standings table screen. It sets up the toolbar, analytics, sponsor header and
 * swipe-to-refresh, and a radio group switches between competitions. Refreshes and competition
 * changes are posted as EventBus events rather than sent to TablePresenter directly. The presenter
 * reports back through setLoading and showTable, and showTable rebuilds the table rows below the
 * first child. selectedTypeId remembers the chosen competition button so showStandings can restore
 * it after pushing the web view.
 */
package com.mivaza.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TableLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.R
import com.mivaza.core.AppDependencies
import com.mivaza.core.BasePresenter
import com.mivaza.core.BaseMvpController
import com.mivaza.core.GlideApp
import com.mivaza.analytics.AnalyticsScreenTracker
import com.mivaza.analytics.LegacyAnalyticsTracker
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.RefreshRequestedEvent
import com.mivaza.core.events.ToggleCompetitionEvent
import com.mivaza.core.extensions.fadeRouterTransaction
import com.mivaza.core.web.WebViewFragment
import com.mivaza.f.b.table.TableEntity

/**
 * A simple [Controller] which shows the six nations table
 */
class StandingsController(args: Bundle) : BaseMvpController<StandingsView>(args), StandingsView {

    /**
     * The tracker is created lazily, on its first use in bindView.
     */
    private val analyticsTracker: AnalyticsScreenTracker by lazy { LegacyAnalyticsTracker(AppDependencies.legacyTrackerProvider) }

    /**
     * Defaults to the mens button. Only the mens and u20s branches of the radio listener update
     * it.
     */
    private var selectedTypeId = R.id.mens

    override fun showStandings() {

        // Pushes the web view with a fade transaction, then re-checks the remembered radio button
        // if the view still exists.
        router.pushController(
            WebViewFragment.newInstance().fadeRouterTransaction()
        )

        view?.let { view ->
            view.findViewById<RadioGroup>(R.id.radioGroupType)?.check(selectedTypeId)
        }

    }

    /**
     * May return null when the layout has no logo view. Callers skip the logo load in that case.
     */
    override fun findImageView(view: View) = view.findViewById<ImageView>(R.id.logo)

    /**
     * Creates the view used by this controller.
     *
     * @param inflater The LayoutInflater that should be used to inflate views
     * @param container The parent view that this Controller's view will be attached to. This Controller's view should
     * not be added in this method; it is added by the caller.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        // Inflates without attaching, because the caller adds the view to the container.
        return inflater.inflate(R.layout.controller_table, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        (activity as AppCompatActivity?)?.let { activity ->
            activity.setSupportActionBar(view.findViewById<Toolbar>(R.id.toolbar))
            // Hides the action bar title, so the toolbar shows no title text.
            activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        // The screen is tracked only when resources are available, using the analytics_standings
        // string as the screen name.
        resources?.let { resources ->
            analyticsTracker.trackScreen(activity!!, ScreenAnalyticsEntity(resources.getString(R.string.analytics_standings)))
        }

        GlideApp.with(view.context).load(R.drawable.sponsor_banner).into(view.findViewById<ImageView>(R.id.header))
        // Pull-to-refresh only posts an event, and whichever component observes
        // RefreshRequestedEvent performs the reload.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            EventBus.post(RefreshRequestedEvent())
        }
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.colorAccent)

        // Maps each radio button to a competition id string. Any other button id throws
        // IllegalArgumentException.
        view.findViewById<RadioGroup>(R.id.radioGroupType).setOnCheckedChangeListener { _, id ->
            val competitionId = when (id) {
                R.id.mens -> "416".also {
                    selectedTypeId = R.id.mens
                }
                R.id.u20s -> "456".also {
                    selectedTypeId = R.id.u20s
                }
                R.id.womens -> "455"
                else -> throw IllegalArgumentException("unexpected id = $id")
            }

            // The logo is reloaded from whatever resource territoryLoader returns for the
            // competition id, and only if a logo view exists.
            findImageView(view)?.let { logo ->
                territoryLoader.loadTableId(competitionId) { res ->
                    GlideApp.with(view).load(res).into(logo)
                }
            }

            // The competition change is published for observers of ToggleCompetitionEvent. The
            // controller does not reload the table itself.
            EventBus.post(ToggleCompetitionEvent(competitionId))
        }
    }

    override fun createPresenter(): BasePresenter<StandingsView> {
        return TablePresenter(AppDependencies.schedulerProvider, AppDependencies.tableRepository)
    }

    /**
     * Drives the swipe-refresh spinner, and does nothing when the view is gone.
     */
    override fun setLoading(isLoading: Boolean) {
        view?.let { view ->
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = isLoading
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // RadioGroup reports -1 when no button is checked. Checking mens fires the change
        // listener, so the first attach also posts the initial competition event.
        if (view.findViewById<RadioGroup>(R.id.radioGroupType).checkedRadioButtonId == -1) {
            view.findViewById<RadioGroup>(R.id.radioGroupType).check(R.id.mens)
        }
    }

    override fun showTable(table: Collection<TableEntity>) {
        // An empty table leaves the existing rows in place and offers a retry instead.
        if (table.isEmpty()) {
            showErrorSnackbar(showRetry = true)
        } else {
            view?.let { view ->
                view.findViewById<TableLayout>(R.id.tableLayout)?.let { tableLayout ->
                    while (tableLayout.childCount > 1) {
                        // Removes rows from the end until only the first child remains. For
                        // example, five children become one after four removals of the last index.
                        tableLayout.removeView(tableLayout.getChildAt(tableLayout.childCount - 1))
                    }

                    table.forEach {
                        // Appends one new row view per entity, in the collection's iteration
                        // order.
                        val rowView = StandingsRowView(tableLayout.context).apply {
                            bind(it)
                        }
                        tableLayout.addView(rowView)
                    }
                }
            }
        }
    }

}
