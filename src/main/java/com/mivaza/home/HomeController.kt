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
import com.mivaza.data.model.NewsEntity
import com.mivaza.data.model.TeamRes
import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.model.VideoEntity
import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.fixtures.model.FixturesInfoEntity
import com.mivaza.app.menu.MenuItem2
import com.mivaza.home.adapters.ClockAdapter
import com.mivaza.home.adapters.FantasyRugbyAdapter
import com.mivaza.home.adapters.FavouriteNewsAdapter
import com.mivaza.home.adapters.FixturesAdapter
import com.mivaza.home.adapters.NewsAdapter
import com.mivaza.home.adapters.NewsHeadlineAdapter
import com.mivaza.home.adapters.RotatingSponsorAdapter
import com.mivaza.home.adapters.SponsorAdapter
import com.mivaza.home.adapters.VideosAdapter
import com.mivaza.analytics2.LegacyScreenTracker
import com.mivaza.analytics2.ScreenTracker
import com.mivaza.matchcentre.MatchCentreController
import com.mivaza.promo.PromoAdapter
import com.mivaza.utils.EndlessRecyclerView
import com.mivaza.webview.WebViewController
import k.b.a.b_2

/**
 * Home screen controller. It builds one RecyclerView adapter out of independent sections, and each
 * section's index is kept in a position field that holds noPosition while the section is absent.
 */
class HomeController(bundle: Bundle?) : BaseMvpController<SquadView>(bundle), SquadView {
    private val adapter: c.f.a.b.b_2 = c.f.a.b.a_2()
    private val analytics: ScreenTracker by lazy { LegacyScreenTracker(AppDependencies.instance.analyticsCache) }
    /**
     * Must stay declared above the position fields: properties initialise in declaration order, so
     * if this moved below them they would start at 0 instead of RecyclerView.NO_POSITION and the
     * first show call would never run adapter.K.
     */
    private val noPosition: Int = RecyclerView.NO_POSITION

    // Each section is added to the adapter the first time it gets data and updated in place afterwards
    override fun setFilter(promo: MenuItem2.CompetitionItem) {
        if (promoPosition == noPosition) {
            promoPosition = adapter.K(promoState)
        }
        promoState.f(promo)
        adapter.R(promoPosition)
    }

    override fun showPlayer(entity: NewsEntity) {
        if (newsPosition == noPosition) {
            newsPosition = adapter.K(newsState)
            // This runs only on the first insertion of the news section, not on later updates.
            view?.findViewById<EndlessRecyclerView>(R.id.recycler)?.layoutManager?.x1(0)
        }
        newsState.f(entity)
        adapter.R(newsPosition)
    }

    /**
     * Unlike the other show methods, this one never calls f on its state. Later calls only run R
     * on the existing position.
     */
    override fun showLoading() {
        if (matchesPosition == noPosition) {
            matchesPosition = adapter.K(matchesState)
        } else {
            adapter.R(matchesPosition)
        }
    }

    override fun hideLoading() {
        if (itemsPosition != noPosition) {
            adapter.Q(itemsPosition)
            // Going back to noPosition is what makes the next matching show call run adapter.K
            // again rather than calling R with a stale index.
            itemsPosition = noPosition
        }
    }

    override fun showTeam(territory: TerritorySupport) {
        if (territoryPosition == noPosition) {
            territoryPosition = adapter.K(territoryState)
        }
        territoryState.f(territory)
        adapter.R(territoryPosition)

        if (territoryFilterPosition == noPosition) {
            territoryFilterPosition = adapter.K(territoryFilterState)
        }
        territoryFilterState.f(territory)
        adapter.R(territoryFilterPosition)
    }

    override fun showDate(date: b_2) {
        if (datePosition == noPosition) {
            datePosition = adapter.K(dateState)
        }
        dateState.f(date)
        adapter.R(datePosition)
    }

    override fun showCompetition(fixturesInfo: FixturesInfoEntity) {
        // The fixtures section is re-inserted when its view type changes
        val viewType = if (fixturesInfo.prioritise) 1 else 7
        if (fixtureFilterPosition == noPosition) {
            fixtureFilterState.g(viewType)
            fixtureFilterPosition = adapter.K(fixtureFilterState)
        } else {
            // Only a change of view type goes through Q then K; when the type is unchanged the
            // section stays where it is and only the R call below runs.
            if (fixtureFilterState.b() != viewType) {
                fixtureFilterState.g(viewType)
                adapter.Q(fixtureFilterPosition)
                fixtureFilterPosition = adapter.K(fixtureFilterState)
            }
        }
        fixtureFilterState.f(fixturesInfo)
        adapter.R(fixtureFilterPosition)
    }

    override fun showEmpty() {
        if (resultsPosition != noPosition) {
            adapter.Q(resultsPosition)
            resultsPosition = noPosition
        }
    }

    /**
     * Repeated calls replace the items through f and redraw the same position. They never add a
     * second section.
     */
    override fun showPlayers(items: Collection<NewsEntity>) {
        if (itemsPosition == noPosition) {
            itemsPosition = adapter.K(itemsState)
        }
        itemsState.f(items)
        adapter.R(itemsPosition)
    }

    override fun hideEmpty() {
        if (promoPosition != noPosition) {
            adapter.Q(promoPosition)
            promoPosition = noPosition
        }
    }

    override fun findImageView(view: View): ImageView? {
        return view.findViewById(R.id.image)
    }

    override fun showError() {
        if (datePosition != noPosition) {
            adapter.Q(datePosition)
            datePosition = noPosition
        }
    }

    override fun hideError() {
        (c1() as MainActivity?)?.bottomNavigation?.selectedItemId = R.id.videos

        // activity!! throws if the controller has no activity. The call is reached only when
        // resources is non-null.
        resources?.let { res ->
            analytics.trackScreen(activity!!, ScreenAnalyticsEntity(res.getString(R.string.analytics_videos_home)))
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        W1(true)
        return inflater.inflate(R.layout.controller_home, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity?.run {
            setSupportActionBar(view.findViewById(R.id.toolbar))
            supportActionBar?.t(false)
        }

        resources?.let { res ->
            analytics.trackScreen(activity!!, ScreenAnalyticsEntity(res.getString(R.string.analytics_home)))
        }

        view.findViewById<EndlessRecyclerView>(R.id.recycler).adapter = adapter
        view.findViewById<EndlessRecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(activity)
        view.findViewById<EndlessRecyclerView>(R.id.recycler).setLoadMoreItemsListener(object : EndlessRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                EventBus.instance.post(RefreshEvent())
            }
        })

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.run {
            // Pull-to-refresh posts LogoutEvent, while load-more above posts RefreshEvent. The
            // spinner it starts stays on until setLoading(false) is called.
            setOnRefreshListener { EventBus.instance.post(LogoutEvent()); }
            setColorSchemeResources(R.color.colorAccent)
        }
    }

    override fun openMatchCentre(fixturesSourceId: String, fixtureItem: FixtureEntity) {
        router?.R(fadeRouterTransaction(MatchCentreController.newInstance(fixturesSourceId, fixtureItem.fixtureId)))
    }

    override fun hideRetry() {
        router?.R(fadeRouterTransaction(NewsController()))
    }

    override fun showRetry() {
        (c1() as MainActivity?)?.bottomNavigation?.selectedItemId = R.id.matches
    }

    override fun createPresenter(): BasePresenter<SquadView> {
        with(AppDependencies.instance) {
            return HomePresenter(networkClient, tableRepository, scoreRepository, betStore, chatStore, highlightRepository, fanStore)
        }
    }

    override fun showSubstitutes() {
        if (newsPosition != noPosition) {
            adapter.Q(newsPosition)
            newsPosition = noPosition
        }
    }

    override fun setLoading(show: Boolean) {
        // The cast throws ClassCastException if the view with id swipeRefresh is anything other
        // than a SwipeRefreshLayout. A missing view is skipped.
        view?.findViewById<View>(R.id.swipeRefresh)?.let { (it as SwipeRefreshLayout).isRefreshing = show }
    }

    override fun showMessage(promoHtmlBody: String) {
        router?.R(fadeRouterTransaction(WebViewController.fromHtml(promoHtmlBody)))
    }

    override fun showTitle(url: String) {
        router?.R(fadeRouterTransaction(WebViewController.fromUrl(url)))
    }

    override fun onVideoSelected(videoId: String) {
        activity?.let { Navigator.openVideo(it, videoId) }
    }

    /**
     * The TeamRes and news collection arrive together as one Pair, so both are always set in one f
     * call.
     */
    override fun showGroupedPlayers(data: Pair<TeamRes, Collection<NewsEntity>>) {
        if (resultsPosition == noPosition) {
            resultsPosition = adapter.K(resultsState)
        }
        resultsState.f(data)
        adapter.R(resultsPosition)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        load(view.findViewById(R.id.swish_home), R.drawable.ic_swish_white)
    }

    override fun refresh() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy.example/")))
    }

    override fun retry() {
        view?.findViewById<EndlessRecyclerView>(R.id.recycler)?.p1(0)
    }

    override fun showContent() {
        if (videosPosition != noPosition) {
            adapter.Q(videosPosition)
            videosPosition = noPosition
        }
    }

    override fun showFixtures(videos: Collection<VideoEntity>) {
        if (videosPosition == noPosition) {
            videosPosition = adapter.K(videosState)
        }
        videosState.f(videos)
        adapter.R(videosPosition)
    }

    override fun openNewsItem(id: String, category: String?) {
        router?.R(fadeRouterTransaction(ArticleController(Bundle().apply {
            putString("com.mivaza.news.id", id)
            // category may be null, and Bundle stores the null under the key.
            putString("com.mivaza.news.category", category)
        })))
    }

    /**
     * Each section state is lazy and is created on first use, not at construction. Each one is
     * tagged with its own value through g.
     */
    private val newsState: NewsHeadlineAdapter by lazy { NewsHeadlineAdapter().apply { g(2) } }
    private var newsPosition: Int = noPosition

    private val itemsState: NewsAdapter by lazy { NewsAdapter().apply { g(3) } }
    private var itemsPosition: Int = noPosition

    private val territoryState: RotatingSponsorAdapter by lazy { RotatingSponsorAdapter().apply { g(4) } }
    private var territoryPosition: Int = noPosition

    private val matchesState: FantasyRugbyAdapter by lazy { FantasyRugbyAdapter().apply { g(5) } }
    private var matchesPosition: Int = noPosition

    private val dateState: ClockAdapter by lazy { ClockAdapter().apply { g(6) } }
    private var datePosition: Int = noPosition

    /**
     * No g call here because showCompetition sets the view type before the first adapter.K and
     * again whenever prioritise changes.
     */
    private val fixtureFilterState: FixturesAdapter by lazy { FixturesAdapter() }
    private var fixtureFilterPosition: Int = noPosition

    private val resultsState: FavouriteNewsAdapter by lazy { FavouriteNewsAdapter().apply { g(9) } }
    private var resultsPosition: Int = noPosition

    private val videosState: VideosAdapter by lazy { VideosAdapter().apply { g(10) } }
    private var videosPosition: Int = noPosition

    private val promoState: PromoAdapter by lazy { PromoAdapter().apply { g(11) } }
    private var promoPosition: Int = noPosition

    private val territoryFilterState: SponsorAdapter by lazy { SponsorAdapter().apply { g(12) } }
    private var territoryFilterPosition: Int = noPosition
}
