/*
 * Shared base for stats screens showing a swipe-refreshable table under a players or teams header.
 * The stat type and id come from the constructor bundle and are written to and re-read from saved
 * state, so both survive recreation. A pull to refresh only posts a RefreshRequestedEvent; the
 * spinner stays on until setLoading(false) is called.
 */
package com.mivaza.stats.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.R
import com.mivaza.core.BaseMvpController
import com.mivaza.core.LoadingView
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.RefreshRequestedEvent
import com.mivaza.app.stats.StatType

abstract class BaseStatsController<T : LoadingView>(bundle: Bundle?) : BaseMvpController<T>(bundle), LoadingView {
  lateinit var statsType: StatType
  lateinit var statId: String

  init {
    readArguments(bundle)
  }

  /**
   * With a null bundle neither lateinit field is set, and reading them later throws.
   */
  private fun readArguments(bundle: Bundle?) {
    if (bundle != null) {
      // A missing or wrong-typed value falls back to PLAYERS; a missing id becomes an empty
      // string.
      statsType = bundle.getSerializable(KEY_TYPE) as? StatType ?: StatType.PLAYERS
      statId = bundle.getString(KEY_STAT_ID).orEmpty()
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)

    readArguments(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    outState.putString(KEY_STAT_ID, statId)
    outState.putSerializable(KEY_TYPE, statsType)
  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup): View = inflater.inflate(R.layout.controller_stats_details, container, false)

  override fun bindView(view: View) {
    super.bindView(view)

    view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(StatsRefreshListener)
    view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(R.color.colorAccent)

    when (statsType) {
      StatType.PLAYERS -> view.findViewById<TextView>(R.id.header_name).setText(resources?.getString(R.string.players))
      StatType.TEAMS -> view.findViewById<TextView>(R.id.header_name).setText(resources?.getString(R.string.team))
    }
  }

  /**
   * Null when the controller has no view.
   */
  val statsTable: TableLayout?
    get() = view?.findViewById(R.id.stats_table)

  override fun setLoading(loading: Boolean) {
    view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = loading
  }

  /**
   * Holds no state, so one shared instance serves every controller.
   */
  object StatsRefreshListener : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
      EventBus.post(RefreshRequestedEvent())
    }
  }

  companion object {
    private const val KEY_TYPE = "com.mivaza.type"
    private const val KEY_STAT_ID = "com.mivaza.stat.id"
  }
}
