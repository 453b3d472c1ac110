/*
 * Builds the home screen as one scrolling list of sections, each backed by a lazily created state
 * object with a fixed view type and a position field. A show method inserts its section through
 * adapter.insertSorted on the first call and keeps the returned index. On every call it sets the
 * section's data and calls refreshWidget. A hide method removes the section and resets the index
 * to noPosition. bindView wires up the recycler, the toolbar and pull-to-refresh, whose events go
 * out on the EventBus. The navigation methods push controllers on the router or switch
 * MainActivity's bottom-navigation tab.
 */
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
import com.mivaza.core.events.RefreshEvent
import com.mivaza.core.events.RefreshRequestedEvent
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
 * Passes the optional Bundle to BaseMvpController and acts as its own HomeView.
 */
class HomeController(bundle: Bundle?) : BaseMvpController<HomeView>(bundle), HomeView {
    /**
     * One adapter holds every section; the show and hide methods change it only through
     * insertSorted, refreshWidget and removeItem.
     */
    private val adapter: app.ui.adapter.MultiTypeAdapter = app.ui.adapter.PlaceholderAdapter()
    /**
     * Created on the first trackScreen call, which happens in bindView or openVideosTab.
     */
    private val analytics: AnalyticsScreenTracker by lazy { LegacyAnalyticsTracker(AppDependencies.legacyTrackerProvider) }
    /**
     * Must stay declared above the position fields: properties initialise in declaration order, so
     * if this moved below them they would start at 0 instead of RecyclerView.NO_POSITION and the
     * first show call would never run adapter.insertSorted.
     */
    private val noPosition: Int = RecyclerView.NO_POSITION

    // Each section is added to the adapter the first time it gets data and updated in place afterwards
    override fun showPromo(promo: MenuItem.CompetitionItem) {
        // The first call finds promoPosition still at noPosition, so it inserts promoState and
        // keeps the index that insertSorted returns; later calls go straight to setting data.
        if (promoPosition == noPosition) {
            promoPosition = adapter.insertSorted(promoState)
        }
        // The data is set before refreshWidget, so the refresh of that position follows the new
        // competition item.
        promoState.data = promo
        adapter.refreshWidget(promoPosition)
    }

    override fun showHeadline(news: NewsEntity) {
        if (headlinePosition == noPosition) {
            headlinePosition = adapter.insertSorted(headlineState)
            // Only the first insertion scrolls the list back to its first row; later headline
            // updates leave the scroll position alone, and the scroll is skipped while no view is
            // bound.
            view?.findViewById<EndlessRecyclerView>(R.id.recycler)?.layoutManager?.scrollToPosition(0)
        }
        headlineState.data = news
        adapter.refreshWidget(headlinePosition)
    }

    /**
     * Unlike the other show methods, this one never sets data on its state. Later calls only run refreshWidget
     * on the existing position.
     */
    override fun showFantasyPromo() {
        if (fantasyPosition == noPosition) {
            // The first call inserts the section without calling refreshWidget.
            fantasyPosition = adapter.insertSorted(fantasyState)
        } else {
            adapter.refreshWidget(fantasyPosition)
        }
    }

    override fun hideNewsList() {
        // Does nothing when the list is not shown, so a second hide call in a row has no effect.
        if (newsListPosition != noPosition) {
            adapter.removeItem(newsListPosition)
            // Going back to noPosition is what makes the next matching show call run adapter.insertSorted
            // again rather than calling refreshWidget with a stale index.
            newsListPosition = noPosition
        }
    }

    override fun showTerritory(territory: TerritorySupport) {
        // The rotating sponsor section and the plain sponsor section take the same
        // TerritorySupport object. Each is inserted on its own first call and refreshed at its own
        // position.
        if (rotatingSponsorPosition == noPosition) {
            rotatingSponsorPosition = adapter.insertSorted(rotatingSponsorState)
        }
        rotatingSponsorState.data = territory
        adapter.refreshWidget(rotatingSponsorPosition)

        if (sponsorPosition == noPosition) {
            sponsorPosition = adapter.insertSorted(sponsorState)
        }
        sponsorState.data = territory
        adapter.refreshWidget(sponsorPosition)
    }

    override fun showCountdown(date: DateTime) {
        // dateState keeps the DateTime that the countdown section draws from.
        if (datePosition == noPosition) {
            datePosition = adapter.insertSorted(dateState)
        }
        dateState.data = date
        adapter.refreshWidget(datePosition)
    }

    override fun showCompetition(fixturesInfo: FixturesInfoEntity) {
        // The fixtures section is re-inserted when its view type changes
        val viewType = if (fixturesInfo.prioritise) 1 else 7
        // Worked case: a first call with prioritise true stores view type 1 on fixturesState
        // before insertSorted. A later call with prioritise false computes 7, which differs, so
        // the section is removed at its old index and inserted again.
        if (fixturesPosition == noPosition) {
            fixturesState.viewType = viewType
            fixturesPosition = adapter.insertSorted(fixturesState)
        } else {
            // Only a change of view type goes through removeItem then insertSorted; when the type is unchanged the
            // section stays where it is and only the refreshWidget call below runs.
            if (fixturesState.viewType != viewType) {
                fixturesState.viewType = viewType
                adapter.removeItem(fixturesPosition)
                fixturesPosition = adapter.insertSorted(fixturesState)
            }
        }
        // The data is set after any re-insertion, so refreshWidget targets the index that
        // insertSorted just returned.
        fixturesState.data = fixturesInfo
        adapter.refreshWidget(fixturesPosition)
    }

    override fun hideFavouriteTeamNews() {
        // Removes the section only if it is present and resets the index, so a later
        // showFavouriteTeamNews inserts it afresh.
        if (favouriteNewsPosition != noPosition) {
            adapter.removeItem(favouriteNewsPosition)
            favouriteNewsPosition = noPosition
        }
    }

    /**
     * Repeated calls replace the items through data and redraw the same position. They never add a
     * second section.
     */
    override fun showNewsList(news: Collection<NewsEntity>) {
        if (newsListPosition == noPosition) {
            newsListPosition = adapter.insertSorted(newsListState)
        }
        newsListState.data = news
        adapter.refreshWidget(newsListPosition)
    }

    override fun hidePromo() {
        // A later showPromo call inserts the promo section again after this reset.
        if (promoPosition != noPosition) {
            adapter.removeItem(promoPosition)
            promoPosition = noPosition
        }
    }

    override fun findImageView(view: View): ImageView? {
        // Returns null when the given view has no child with the image id.
        return view.findViewById(R.id.image)
    }

    override fun hideCountdown() {
        // Removes the countdown section only if it is present; otherwise the call does nothing.
        if (datePosition != noPosition) {
            adapter.removeItem(datePosition)
            datePosition = noPosition
        }
    }

    override fun openVideosTab() {
        (activity as MainActivity?)?.bottomNavigation?.selectedItemId = R.id.videos

        // The videos screen view is recorded only when resources are available, under the
        // analytics_videos_home string.
        resources?.let { res ->
            analytics.trackScreen(activity!!, ScreenAnalyticsEntity(res.getString(R.string.analytics_videos_home)))
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        // Lets this controller take part in the activity's options menu before the layout is
        // inflated.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.controller_home, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        (activity as AppCompatActivity?)?.run {
            setSupportActionBar(view.findViewById(R.id.toolbar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        // Records a home screen view each time a view is bound.
        resources?.let { res ->
            analytics.trackScreen(activity!!, ScreenAnalyticsEntity(res.getString(R.string.analytics_home)))
        }

        // The same adapter object is attached on every bind, so any sections already inserted show
        // up again in a recreated view.
        view.findViewById<EndlessRecyclerView>(R.id.recycler).adapter = adapter
        view.findViewById<EndlessRecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(activity)
        // Reaching the end of the list posts a RefreshEvent on the EventBus; this controller does
        // not load anything itself.
        view.findViewById<EndlessRecyclerView>(R.id.recycler).setLoadMoreItemsListener(object : EndlessRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                EventBus.post(RefreshEvent())
            }
        })

        // The safe call skips refresh setup when the layout has no swipeRefresh view.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.run {
            // Pull-to-refresh posts RefreshRequestedEvent, while load-more above posts RefreshEvent. The
            // spinner it starts stays on until setLoading(false) is called.
            setOnRefreshListener { EventBus.post(RefreshRequestedEvent()); }
            setColorSchemeResources(R.color.colorAccent)
        }
    }

    override fun onFixtureClicked(fixturesSourceId: String, fixtureItem: FixtureEntity) {
        // Opens the match centre for the clicked fixture, keyed by the source id and the fixture's
        // id; nothing happens when router is null.
        router?.pushController(MatchCentreController.newInstance(fixturesSourceId, fixtureItem.id).fadeRouterTransaction())
    }

    override fun openNewsList() {
        router?.pushController(NewsController().fadeRouterTransaction())
    }

    /**
     * Switches to the matches tab without recording a screen view, unlike openVideosTab.
     */
    override fun openMatchesTab() {
        (activity as MainActivity?)?.bottomNavigation?.selectedItemId = R.id.matches
    }

    // Opens the screen a deep link names and selects the bottom-navigation tab it reports.
    fun handleIntent(intent: Intent?) {
        // Returns without doing anything when the intent or its data is null, when there is no
        // activity, or when the intent has no action. The activity check runs before the action
        // check.
        val data = intent?.data ?: return
        // The callback receives a tab id from DeepLinkRouter and sets it as the selected item of
        // MainActivity's bottom navigation.
        DeepLinkRouter(activity ?: return, router, AppDependencies.getPromoUseCase)
            .handle(intent.action ?: return, data) { (activity as MainActivity).bottomNavigation?.selectedItemId = it }
    }

    override fun createPresenter(): BasePresenter<HomeView> {
        with(AppDependencies) {
            // Each of the seven presenter inputs comes from AppDependencies.
            return HomePresenter(schedulerProvider, videoRepository, newsRepository, getPromoUseCase, teamUseCase, getTerritoryUseCase, fixturesUseCase)
        }
    }

    override fun hideHeadline() {
        if (headlinePosition != noPosition) {
            adapter.removeItem(headlinePosition)
            headlinePosition = noPosition
        }
    }

    override fun setLoading(show: Boolean) {
        // Looks the refresh layout up as a plain View and casts it. Nothing happens when no view
        // is bound or the view has no swipeRefresh. Passing false ends the spinner that
        // pull-to-refresh starts.
        view?.findViewById<View>(R.id.swipeRefresh)?.let { (it as SwipeRefreshLayout).isRefreshing = show }
    }

    override fun openHtml(htmlBody: String) {
        // Shows a WebViewController built from the given HTML body, whereas openUrl builds one
        // from an address.
        router?.pushController(WebViewController.fromHtml(htmlBody).fadeRouterTransaction())
    }

    override fun openUrl(url: String) {
        router?.pushController(WebViewController.fromUrl(url).fadeRouterTransaction())
    }

    override fun onVideoSelected(videoId: String) {
        // Navigator opens the video only while an activity is attached.
        activity?.let { Navigator.openVideo(it, videoId) }
    }

    /**
     * The TeamRes and news collection arrive together as one Pair, so both are always set in one data
     * assignment.
     */
    override fun showFavouriteTeamNews(teamNews: Pair<TeamRes, Collection<NewsEntity>>) {
        if (favouriteNewsPosition == noPosition) {
            // The favourite team news section is inserted once, then updated in place.
            favouriteNewsPosition = adapter.insertSorted(favouriteNewsState)
        }
        favouriteNewsState.data = teamNews
        adapter.refreshWidget(favouriteNewsPosition)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Uses the load extension to put ic_swish_white into the swish_home image each time the
        // view is bound.
        view.findViewById<ImageView>(R.id.swish_home).load(R.drawable.ic_swish_white)
    }

    override fun openFantasySite() {
        // Hands the fixed fantasy address to whichever app handles ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy.example/")))
    }

    override fun retry() {
        // Only scrolls the list back to its first row; this method posts no refresh event.
        view?.findViewById<EndlessRecyclerView>(R.id.recycler)?.scrollToPosition(0)
    }

    override fun hideVideos() {
        // Removes the videos section only if it is present, and resets its index for a later
        // showVideos.
        if (videosPosition != noPosition) {
            adapter.removeItem(videosPosition)
            videosPosition = noPosition
        }
    }

    override fun showVideos(videos: Collection<VideoEntity>) {
        // The first call inserts videosState; later calls replace the collection and refresh the
        // same position.
        if (videosPosition == noPosition) {
            videosPosition = adapter.insertSorted(videosState)
        }
        videosState.data = videos
        adapter.refreshWidget(videosPosition)
    }

    override fun openNewsItem(id: String, category: String?) {
        router?.pushController(ArticleController(Bundle().apply {
            // ArticleController reads the id and category under these keys. Category may be null
            // and is stored as null.
            putString("com.mivaza.news.id", id)
            putString("com.mivaza.news.category", category)
        }).fadeRouterTransaction())
    }

    /**
     * Each section state is lazy and is created on first use, not at construction. Each one is
     * tagged with its own value through viewType.
     */
    private val headlineState: NewsHeadlineAdapter by lazy { NewsHeadlineAdapter().apply { viewType = 2 } }
    /**
     * Holds the headline section's index in adapter, or noPosition while the section is not shown.
     */
    private var headlinePosition: Int = noPosition

    private val newsListState: NewsAdapter by lazy { NewsAdapter().apply { viewType = 3 } }
    /**
     * Set by showNewsList and reset to noPosition by hideNewsList.
     */
    private var newsListPosition: Int = noPosition

    private val rotatingSponsorState: RotatingSponsorAdapter by lazy { RotatingSponsorAdapter().apply { viewType = 4 } }
    /**
     * Together with sponsorPosition, this is set only through showTerritory.
     */
    private var rotatingSponsorPosition: Int = noPosition

    private val fantasyState: FantasyRugbyWidget by lazy { FantasyRugbyWidget().apply { viewType = 5 } }
    /**
     * Set once by showFantasyPromo; no hide method resets it.
     */
    private var fantasyPosition: Int = noPosition

    private val dateState: ClockAdapter by lazy { ClockAdapter().apply { viewType = 6 } }
    /**
     * Set by showCountdown and reset by hideCountdown.
     */
    private var datePosition: Int = noPosition

    /**
     * No viewType is set here because showCompetition sets the view type before the first adapter.insertSorted and
     * again whenever prioritise changes.
     */
    private val fixturesState: FixturesAdapter by lazy { FixturesAdapter() }
    /**
     * Can change while the section stays shown, because showCompetition re-inserts fixturesState
     * when its view type changes.
     */
    private var fixturesPosition: Int = noPosition

    private val favouriteNewsState: FavouriteNewsAdapter by lazy { FavouriteNewsAdapter().apply { viewType = 9 } }
    /**
     * Set by showFavouriteTeamNews and reset by hideFavouriteTeamNews.
     */
    private var favouriteNewsPosition: Int = noPosition

    private val videosState: VideosAdapter by lazy { VideosAdapter().apply { viewType = 10 } }
    /**
     * Set by showVideos and reset by hideVideos.
     */
    private var videosPosition: Int = noPosition

    private val promoState: PromoAdapter by lazy { PromoAdapter().apply { viewType = 11 } }
    /**
     * Set by showPromo and reset by hidePromo.
     */
    private var promoPosition: Int = noPosition

    private val sponsorState: SponsorAdapter by lazy { SponsorAdapter().apply { viewType = 12 } }
    /**
     * Set only by showTerritory, after the rotating sponsor section has been handled.
     */
    private var sponsorPosition: Int = noPosition
}
