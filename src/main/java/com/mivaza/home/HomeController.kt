package com.mivaza.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.MainActivity
import com.mivaza.R
import com.mivaza.content.news.NewsController
import com.mivaza.content.news.article.ArticleController
import com.mivaza.core.AppDependencies
import com.mivaza.core.BaseMvpController
import com.mivaza.core.BasePresenter
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.LogoutEvent
import com.mivaza.core.events.RefreshEvent
import com.mivaza.core.extensions.fadeRouterTransaction
import com.mivaza.core.extensions.load
import com.mivaza.core.navigation.Navigator
import com.mivaza.deeplink.DeepLinkRouter
import com.mivaza.data.model.NewsEntity
import com.mivaza.data.model.TeamRes
import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.model.VideoEntity
import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.fixtures.model.FixturesInfoEntity
import com.mivaza.app.menu.MenuItem
import com.mivaza.home.adapters.ClockAdapter
import com.mivaza.home.adapters.FantasyRugbyWidget
import com.mivaza.home.adapters.FavouriteNewsAdapter
import com.mivaza.home.adapters.FixturesAdapter
import com.mivaza.home.adapters.NewsAdapter
import com.mivaza.home.adapters.NewsHeadlineAdapter
import com.mivaza.home.adapters.RotatingSponsorAdapter
import com.mivaza.home.adapters.SponsorAdapter
import com.mivaza.home.adapters.VideosAdapter
import com.mivaza.analytics.AnalyticsScreenTracker
import com.mivaza.analytics.LegacyAnalyticsTracker
import com.mivaza.matchcentre.MatchCentreController
import com.mivaza.promo.PromoAdapter
import com.mivaza.utils.EndlessRecyclerView
import com.mivaza.webview.WebViewController
import org.joda.time.DateTime

/**
 * Home screen controller. It builds one RecyclerView adapter out of independent sections, and each
 * section's index is kept in a position field that holds noPosition while the section is absent.
 */
class HomeController(bundle: Bundle?) : BaseMvpController<SquadView>(bundle), SquadView {
    private val adapter: app.ui.adapter.MultiTypeAdapter = app.ui.adapter.PlaceholderAdapter()
    private val analytics: AnalyticsScreenTracker by lazy { LegacyAnalyticsTracker(AppDependencies.analyticsCache) }
    /**
     * Must stay declared above the position fields: properties initialise in declaration order, so
     * if this moved below them they would start at 0 instead of RecyclerView.NO_POSITION and the
     * first show call would never run adapter.insertSorted.
     */
    private val noPosition: Int = RecyclerView.NO_POSITION

    // Each section is added to the adapter the first time it gets data and updated in place afterwards
    override fun setFilter(promo: MenuItem.CompetitionItem) {
        if (promoPosition == noPosition) {
            promoPosition = adapter.insertSorted(promoState)
        }
        promoState.data = promo
        adapter.refreshWidget(promoPosition)
    }

    override fun showPlayer(entity: NewsEntity) {
        if (newsPosition == noPosition) {
            newsPosition = adapter.insertSorted(newsState)
            // This runs only on the first insertion of the news section, not on later updates.
            view?.findViewById<EndlessRecyclerView>(R.id.recycler)?.layoutManager?.scrollToPosition(0)
        }
        newsState.data = entity
        adapter.refreshWidget(newsPosition)
    }

    /**
     * Unlike the other show methods, this one never sets data on its state. Later calls only run refreshWidget
     * on the existing position.
     */
    override fun showLoading() {
        if (matchesPosition == noPosition) {
            matchesPosition = adapter.insertSorted(matchesState)
        } else {
            adapter.refreshWidget(matchesPosition)
        }
    }

    override fun hideLoading() {
        if (itemsPosition != noPosition) {
            adapter.removeItem(itemsPosition)
            // Going back to noPosition is what makes the next matching show call run adapter.insertSorted
            // again rather than calling refreshWidget with a stale index.
            itemsPosition = noPosition
        }
    }

    override fun showTeam(territory: TerritorySupport) {
        if (territoryPosition == noPosition) {
            territoryPosition = adapter.insertSorted(territoryState)
        }
        territoryState.data = territory
        adapter.refreshWidget(territoryPosition)

        if (territoryFilterPosition == noPosition) {
            territoryFilterPosition = adapter.insertSorted(territoryFilterState)
        }
        territoryFilterState.data = territory
        adapter.refreshWidget(territoryFilterPosition)
    }

    override fun showDate(date: DateTime) {
        if (datePosition == noPosition) {
            datePosition = adapter.insertSorted(dateState)
        }
        dateState.data = date
        adapter.refreshWidget(datePosition)
    }

    override fun showCompetition(fixturesInfo: FixturesInfoEntity) {
        // The fixtures section is re-inserted when its view type changes
        val viewType = if (fixturesInfo.prioritise) 1 else 7
        if (fixtureFilterPosition == noPosition) {
            fixtureFilterState.viewType = viewType
            fixtureFilterPosition = adapter.insertSorted(fixtureFilterState)
        } else {
            // Only a change of view type goes through removeItem then insertSorted; when the type is unchanged the
            // section stays where it is and only the refreshWidget call below runs.
            if (fixtureFilterState.viewType != viewType) {
                fixtureFilterState.viewType = viewType
                adapter.removeItem(fixtureFilterPosition)
                fixtureFilterPosition = adapter.insertSorted(fixtureFilterState)
            }
        }
        fixtureFilterState.data = fixturesInfo
        adapter.refreshWidget(fixtureFilterPosition)
    }

    override fun showEmpty() {
        if (resultsPosition != noPosition) {
            adapter.removeItem(resultsPosition)
            resultsPosition = noPosition
        }
    }

    /**
     * Repeated calls replace the items through data and redraw the same position. They never add a
     * second section.
     */
    override fun showPlayers(items: Collection<NewsEntity>) {
        if (itemsPosition == noPosition) {
            itemsPosition = adapter.insertSorted(itemsState)
        }
        itemsState.data = items
        adapter.refreshWidget(itemsPosition)
    }

    override fun hideEmpty() {
        if (promoPosition != noPosition) {
            adapter.removeItem(promoPosition)
            promoPosition = noPosition
        }
    }

    override fun findImageView(view: View): ImageView? {
        return view.findViewById(R.id.image)
    }

    override fun showError() {
        if (datePosition != noPosition) {
            adapter.removeItem(datePosition)
            datePosition = noPosition
        }
    }

    override fun hideError() {
        (activity as MainActivity?)?.bottomNavigation?.selectedItemId = R.id.videos

        // activity!! throws if the controller has no activity. The call is reached only when
        // resources is non-null.
        resources?.let { res ->
            analytics.trackScreen(activity!!, ScreenAnalyticsEntity(res.getString(R.string.analytics_videos_home)))
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.controller_home, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity?.run {
            setSupportActionBar(view.findViewById(R.id.toolbar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        resources?.let { res ->
            analytics.trackScreen(activity!!, ScreenAnalyticsEntity(res.getString(R.string.analytics_home)))
        }

        view.findViewById<EndlessRecyclerView>(R.id.recycler).adapter = adapter
        view.findViewById<EndlessRecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(activity)
        view.findViewById<EndlessRecyclerView>(R.id.recycler).setLoadMoreItemsListener(object : EndlessRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                EventBus.post(RefreshEvent())
            }
        })

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.run {
            // Pull-to-refresh posts LogoutEvent, while load-more above posts RefreshEvent. The
            // spinner it starts stays on until setLoading(false) is called.
            setOnRefreshListener { EventBus.post(LogoutEvent()); }
            setColorSchemeResources(R.color.colorAccent)
        }
    }

    override fun onFixtureClicked(fixturesSourceId: String, fixtureItem: FixtureEntity) {
        router?.pushController(MatchCentreController.newInstance(fixturesSourceId, fixtureItem.id).fadeRouterTransaction())
    }

    override fun hideRetry() {
        router?.pushController(NewsController().fadeRouterTransaction())
    }

    override fun showRetry() {
        (activity as MainActivity?)?.bottomNavigation?.selectedItemId = R.id.matches
    }

    // Opens the screen a deep link names and selects the bottom-navigation tab it reports.
    fun handleIntent(intent: Intent?) {
        val data = intent?.data ?: return
        DeepLinkRouter(activity ?: return, router, AppDependencies.betStore)
            .handle(intent.action ?: return, data) { (activity as MainActivity).bottomNavigation?.selectedItemId = it }
    }

    override fun createPresenter(): BasePresenter<SquadView> {
        with(AppDependencies) {
            return HomePresenter(networkClient, tableRepository, scoreRepository, betStore, chatMessageStore, highlightStore, fanStore)
        }
    }

    override fun showSubstitutes() {
        if (newsPosition != noPosition) {
            adapter.removeItem(newsPosition)
            newsPosition = noPosition
        }
    }

    override fun setLoading(show: Boolean) {
        // The cast throws ClassCastException if the view with id swipeRefresh is anything other
        // than a SwipeRefreshLayout. A missing view is skipped.
        view?.findViewById<View>(R.id.swipeRefresh)?.let { (it as SwipeRefreshLayout).isRefreshing = show }
    }

    override fun showMessage(promoHtmlBody: String) {
        router?.pushController(WebViewController.fromHtml(promoHtmlBody).fadeRouterTransaction())
    }

    override fun showTitle(url: String) {
        router?.pushController(WebViewController.fromUrl(url).fadeRouterTransaction())
    }

    override fun onVideoSelected(videoId: String) {
        activity?.let { Navigator.openVideo(it, videoId) }
    }

    /**
     * The TeamRes and news collection arrive together as one Pair, so both are always set in one data
     * assignment.
     */
    override fun showGroupedPlayers(data: Pair<TeamRes, Collection<NewsEntity>>) {
        if (resultsPosition == noPosition) {
            resultsPosition = adapter.insertSorted(resultsState)
        }
        resultsState.data = data
        adapter.refreshWidget(resultsPosition)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        view.findViewById<ImageView>(R.id.swish_home).load(R.drawable.ic_swish_white)
    }

    override fun refresh() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy.example/")))
    }

    override fun retry() {
        view?.findViewById<EndlessRecyclerView>(R.id.recycler)?.scrollToPosition(0)
    }

    override fun showContent() {
        if (videosPosition != noPosition) {
            adapter.removeItem(videosPosition)
            videosPosition = noPosition
        }
    }

    override fun showFixtures(videos: Collection<VideoEntity>) {
        if (videosPosition == noPosition) {
            videosPosition = adapter.insertSorted(videosState)
        }
        videosState.data = videos
        adapter.refreshWidget(videosPosition)
    }

    override fun openNewsItem(id: String, category: String?) {
        router?.pushController(ArticleController(Bundle().apply {
            putString("com.mivaza.news.id", id)
            // category may be null, and Bundle stores the null under the key.
            putString("com.mivaza.news.category", category)
        }).fadeRouterTransaction())
    }

    /**
     * Each section state is lazy and is created on first use, not at construction. Each one is
     * tagged with its own value through viewType.
     */
    private val newsState: NewsHeadlineAdapter by lazy { NewsHeadlineAdapter().apply { viewType = 2 } }
    private var newsPosition: Int = noPosition

    private val itemsState: NewsAdapter by lazy { NewsAdapter().apply { viewType = 3 } }
    private var itemsPosition: Int = noPosition

    private val territoryState: RotatingSponsorAdapter by lazy { RotatingSponsorAdapter().apply { viewType = 4 } }
    private var territoryPosition: Int = noPosition

    private val matchesState: FantasyRugbyWidget by lazy { FantasyRugbyWidget().apply { viewType = 5 } }
    private var matchesPosition: Int = noPosition

    private val dateState: ClockAdapter by lazy { ClockAdapter().apply { viewType = 6 } }
    private var datePosition: Int = noPosition

    /**
     * No viewType is set here because showCompetition sets the view type before the first adapter.insertSorted and
     * again whenever prioritise changes.
     */
    private val fixtureFilterState: FixturesAdapter by lazy { FixturesAdapter() }
    private var fixtureFilterPosition: Int = noPosition

    private val resultsState: FavouriteNewsAdapter by lazy { FavouriteNewsAdapter().apply { viewType = 9 } }
    private var resultsPosition: Int = noPosition

    private val videosState: VideosAdapter by lazy { VideosAdapter().apply { viewType = 10 } }
    private var videosPosition: Int = noPosition

    private val promoState: PromoAdapter by lazy { PromoAdapter().apply { viewType = 11 } }
    private var promoPosition: Int = noPosition

    private val territoryFilterState: SponsorAdapter by lazy { SponsorAdapter().apply { viewType = 12 } }
    private var territoryFilterPosition: Int = noPosition
}
