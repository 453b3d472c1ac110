/*
 * Hosts a toolbar, a stat name and a tabbed pager with one child page per supported stat type.
 * Arguments from newInstance are saved back as an id, a name and an integer list of type ids
 * mapped through StatTypeMapper, then re-read on restore. onCreateView gives the activity's action
 * bar an up arrow that pops this controller, then builds a StatsPagerAdapter that makes a player
 * or team child router per tab.
 */
package com.mivaza.stats.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.bluelinelabs.conductor.Controller
import com.google.android.material.tabs.TabLayout
import com.mivaza.R
import com.mivaza.app.stats.StatType
import com.mivaza.app.stats.StatTypeMapper

class StatsDetailController(bundle: Bundle?) : Controller(bundle) {
  private lateinit var supportedStatTypes: List<StatType>
  private var statId: String? = null
  private var statName: String? = null
  private var pagerAdapter: StatsPagerAdapter? = null

  init {
    readArgs(bundle)
  }

  private fun readArgs(bundle: Bundle?) {
    if (bundle != null) {
      // A bundle without a type list gets PLAYERS then TEAMS, the same default newInstance uses.
      supportedStatTypes = bundle.getIntegerArrayList(KEY_STAT_TYPES)?.map { StatTypeMapper.fromId(it) } ?: listOf(StatType.PLAYERS, StatType.TEAMS)
      statId = bundle.getString(KEY_STAT_ID)
      statName = bundle.getString(KEY_STAT_NAME)
    }
  }

  private fun setupPager(view: View) {
    // Titles cover both types; a type missing from this map would get an empty tab title.
    pagerAdapter = StatsPagerAdapter(this, statId, supportedStatTypes, mapOf(
        StatType.PLAYERS to view.context.getString(R.string.players),
        StatType.TEAMS to view.context.getString(R.string.teams)
    ))
    view.findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter
    // The tabs read their count and titles from the adapter set just above, so it must be assigned
    // first.
    view.findViewById<TabLayout>(R.id.tab_layout)?.setupWithViewPager(view.findViewById<ViewPager>(R.id.pager))
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)

    readArgs(savedInstanceState)
  }

  override fun onSaveInstanceState(out: Bundle) {
    super.onSaveInstanceState(out)

    out.putString(KEY_STAT_ID, statId)
    out.putString(KEY_STAT_NAME, statName)
    out.putIntegerArrayList(KEY_STAT_TYPES, ArrayList(supportedStatTypes.map { StatTypeMapper.toId(it) }.toList()))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
    val rootView = inflater.inflate(R.layout.controller_stats_detail_master, container, false)
    // A null activity skips the toolbar setup but the pager is still built.
    val activity = this.activity as AppCompatActivity?
    activity?.run {
      setSupportActionBar(rootView.findViewById(R.id.toolbar))
      supportActionBar?.setDisplayShowTitleEnabled(false)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      rootView.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
        router.popCurrentController()
      }
    }
    setupPager(rootView)
    rootView.findViewById<TextView>(R.id.stat_name)?.text = statName
    return rootView
  }

  companion object {
    private const val KEY_STAT_ID = "com.mivaza.stat.id"
    private const val KEY_STAT_NAME = "com.mivaza.stat.name"
    private const val KEY_STAT_TYPES = "com.mivaza.types"

    /**
     * A null statTypes list stores the ids of PLAYERS and TEAMS, in that order.
     */
    fun newInstance(statId: String?, statName: String?, statTypes: List<StatType>?): StatsDetailController = StatsDetailController(Bundle().apply {
      putString(KEY_STAT_ID, statId)
      putString(KEY_STAT_NAME, statName)
      putIntegerArrayList(KEY_STAT_TYPES, ArrayList((statTypes ?: listOf(StatType.PLAYERS, StatType.TEAMS)).map {
        StatTypeMapper.toId(it)
      }.toList()))
    })
  }
}
