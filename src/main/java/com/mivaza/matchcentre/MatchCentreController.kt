/*
 * Shows the match centre for one fixture: a header with venue, date, teams, score and a countdown,
 * a row of broadcaster logos, and a tabbed pager of detail pages. Both ids arrive in the
 * construction Bundle and are read in init, saved in onSaveInstanceState and read again on
 * restore. The pager adapter, the presenter and the analytics screen name all use them. createView
 * inflates the layout and fills the broadcaster slots. bindView wires up the toolbar, analytics,
 * pager and app-bar fade. The MatchCentreView methods then update the header and the logo row.
 */
package com.mivaza.matchcentre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.mivaza.R
import com.mivaza.core.AppDependencies
import com.mivaza.core.BaseMvpController
import com.mivaza.core.BasePresenter
import com.mivaza.core.GlideApp
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.data.mapper.util.DateUtils
import com.mivaza.fixtures.model.Broadcaster
import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.fixtures.model.FixtureStatus
import com.mivaza.fixtures.list.FixtureItemView
import com.mivaza.matchcentre.analytics.LegacyMatchCentreAnalytics
import com.mivaza.matchcentre.analytics.MatchCentreAnalytics
import kotlin.math.abs

class MatchCentreController(
  bundle: Bundle?
) : BaseMvpController<MatchCentreView>(bundle), MatchCentreView {

  companion object {

    /**
     * Puts both ids into a Bundle under the same keys that readArguments and onSaveInstanceState
     * use, and the init block reads them back.
     */
    fun newInstance(
      fixturesSourceId: String = "415",
      fixtureId: String
    ): MatchCentreController {
      return MatchCentreController(Bundle().apply {
        putString("fixtures_source_id", fixturesSourceId)
        putString("fixture_id", fixtureId)
      })
    }
  }

  /**
   * Set from the construction Bundle in init and reset from saved state in onRestoreInstanceState;
   * the pager adapter, the presenter and the analytics screen name all read them.
   */
  private lateinit var fixturesSourceId: String
  private lateinit var fixtureId: String

  /**
   * Built once, on first access.
   */
  private val analytics: MatchCentreAnalytics by lazy {
    LegacyMatchCentreAnalytics(AppDependencies.legacyTrackerProvider)
  }

  private lateinit var pagerAdapter: MatchCentrePagerAdapter

  /**
   * Filled in createView in layout order; slot i shows the i-th broadcaster.
   */
  private lateinit var broadcasterViews: Collection<ImageView>

  init {
    readArguments(bundle)
  }

  private fun readArguments(bundle: Bundle?) {
    bundle?.let {
      // A missing key becomes an empty string rather than leaving the property unset.
      fixturesSourceId = bundle.getString("fixtures_source_id") ?: ""
      fixtureId = bundle.getString("fixture_id") ?: ""
    }
  }

  private fun setupViewPager(view: View) {
    // The adapter takes this controller as its host, so its page titles come from these resources
    // and its child routers belong to this controller.
    pagerAdapter = MatchCentrePagerAdapter(fixturesSourceId, fixtureId, this@MatchCentreController)
    view.findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter

    // The TabLayout takes its tab labels from the adapter's getPageTitle.
    view.findViewById<TabLayout>(R.id.tabLayout)
      .setupWithViewPager(view.findViewById(R.id.pager))
  }

  override fun showMatchDetail(fixture: FixtureEntity) {
    view?.findViewById<TextView>(R.id.venueName)?.text = fixture.venueName
    // A fixture flagged with a default date shows a dash pair instead of the weekday, day, month
    // and year pattern.
    view?.findViewById<TextView>(R.id.date)?.text =
        if (fixture.isDefaultDate) "- -"
        else DateUtils.formatDate(fixture.date, "EEEE d MMMM yyyy")

    view?.findViewById<FixtureItemView>(R.id.fixtureItem)?.bind(fixture)
    view?.findViewById<ImageView>(R.id.venueImage)?.let {
      GlideApp.with(it.context)
          .load(fixture.venueDrawable)
          .placeholder(R.color.colorPrimary)
          .centerCrop()
          .into(it)
    }

    // Resources
    val res = resources

    // Team names
    val homeName = res?.getString(fixture.homeTeamScoreEntity.team.nameRes)
    val homeScore = fixture.homeTeamScoreEntity.currentScore
    val awayName = res?.getString(fixture.awayTeamScoreEntity.team.nameRes)
    val awayScore = fixture.awayTeamScoreEntity.currentScore

    // Scores
    val scoreText = when (fixture.state) {
      FixtureStatus.UPCOMING -> res?.getString(R.string.versus_placeholder, homeName, awayName)
      else -> res?.getString(R.string.score_placeholder, homeName, homeScore, awayScore, awayName)
    }
    view?.findViewById<TextView>(R.id.smallScore)?.text = scoreText

    // The countdown shows only for an upcoming fixture whose date is still ahead; an upcoming
    // fixture past its start time, or any other state, hides it with GONE.
    if (fixture.state == FixtureStatus.UPCOMING && fixture.date.isAfterNow()) {
      view?.findViewById<EventCountdownView>(R.id.countdown)?.visibility = View.VISIBLE
      view?.findViewById<EventCountdownView>(R.id.countdown)?.setTargetDate(fixture.date)
    } else {
      view?.findViewById<EventCountdownView>(R.id.countdown)?.visibility = View.GONE
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // Reads the ids back from the state written by onSaveInstanceState, which uses the same keys
    // as newInstance.
    readArguments(savedInstanceState)
  }

  override fun onSaveInstanceState(
    outState: Bundle
  ) {
    super.onSaveInstanceState(outState)

    outState.putString("fixtures_source_id", fixturesSourceId)
    outState.putString("fixture_id", fixtureId)
  }

  override fun findImageView(view: View): ImageView {
    return view.findViewById(R.id.headerImage)
  }

  override fun createView(
    inflater: LayoutInflater,
    container: ViewGroup
  ): View {
    val view = inflater.inflate(R.layout.controller_matchcentre, container, false)
    // These are seven fixed slots. showLoading and showBroadcasters read this list, so they must not
    // run before createView.
    broadcasterViews = listOf(
        view.findViewById(R.id.broadcaster1),
        view.findViewById(R.id.broadcaster2),
        view.findViewById(R.id.broadcaster3),
        view.findViewById(R.id.broadcaster4),
        view.findViewById(R.id.broadcaster5),
        view.findViewById(R.id.broadcaster6),
        view.findViewById(R.id.broadcaster7)
    )
    return view
  }

  override fun bindView(view: View) {
    super.bindView(view)

    // The screen name is a resource string formatted with the fixture id; nothing is tracked while
    // resources are null.
    resources?.let {
      // Analytics
      analytics.trackScreen(activity!!,
        ScreenAnalyticsEntity(it.getString(R.string.analytics_fixture_details, fixtureId)))
    }

    (activity as AppCompatActivity?)?.let {
      // Support the toolbar
      it.setSupportActionBar(view.findViewById(R.id.toolbar))

      it.supportActionBar?.setDisplayShowTitleEnabled(false)
      it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
      // Up navigation pops this controller from its router.
      view.findViewById<Toolbar>(R.id.toolbar)
          .setNavigationOnClickListener { router.popCurrentController() }
    }

    // Setup view pager
    setupViewPager(view)

    // Setup scrolling behaviour
    view.findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarOffsetListener(view))

    // Set text to be white
    view.findViewById<TextView>(R.id.headerText)
        .setTextColor(ContextCompat.getColor(view.context, R.color.white))

    // Hide the venue
    view.findViewById<TextView>(R.id.venue)
        .visibility = View.GONE
  }

  override fun createPresenter(): BasePresenter<MatchCentreView> {
    // requireNotNull throws IllegalStateException if resources are null here; the presenter gets
    // the device locale list together with both ids.
    return BroadcasterPresenter(
      ConfigurationCompat.getLocales(requireNotNull(resources).configuration),
      fixturesSourceId,
      fixtureId,
      AppDependencies.schedulerProvider,
      AppDependencies.fixturesRepository,
      AppDependencies.territoryBroadcastersUseCase
    )
  }

  override fun setLoading(loading: Boolean) {
  }

  override fun showLoading() {
    view?.findViewById<View>(R.id.broadcastersContainer)?.visibility = View.GONE
    // INVISIBLE keeps each slot's space in the layout while the container itself is GONE.
    broadcasterViews.forEach {
      it.visibility = View.INVISIBLE
    }
  }

  override fun showBroadcasters(broadcasters: Collection<Broadcaster>) {
    view?.findViewById<View>(R.id.broadcastersContainer)?.visibility = View.VISIBLE
    // Iterates the seven slots, not the collection: a slot past the collection's end gets a null
    // broadcaster, and broadcasters past the seventh are not shown.
    broadcasterViews.forEachIndexed { index, view ->
      val broadcaster = broadcasters.elementAtOrNull(index)

      view.visibility = View.VISIBLE
      GlideApp.with(view)
          .load(broadcaster?.logoResId)
          .override(Int.MIN_VALUE)
          .into(view)
    }
  }

  /**
   * Cross-fades the large header and title against the compact score line as the app bar
   * collapses.
   */
  private class AppBarOffsetListener(private val view: View) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(
      appBarLayout: AppBarLayout,
      verticalOffset: Int
    ) {

      val positiveOffset = abs(verticalOffset)
      // With a totalScrollRange of 200 and an offset of -50, inverseFactor is 1 - 50/200 = 0.75,
      // so header and title sit at 0.75 alpha and smallScore at 0.25; at full collapse the two
      // swap to 0 and 1.
      val inverseFactor = 1 - positiveOffset.toFloat() / appBarLayout.totalScrollRange

      view.findViewById<ConstraintLayout>(R.id.header).alpha = Math.min(1f, inverseFactor)
      view.findViewById<LinearLayout>(R.id.title).alpha = Math.min(1f, inverseFactor)
      view.findViewById<TextView>(R.id.smallScore).alpha = Math.min(1f, 1f - inverseFactor)
    }
  }
}
