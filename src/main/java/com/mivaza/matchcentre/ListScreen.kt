/*
 * Base list controller that puts the adapter from createAdapter into a RecyclerView with
 * pull-to-refresh and endless loading, and carries two id strings through saved instance state.
 * The load-more and refresh listeners only post events on the EventBus, and setLoading reflects
 * loading state back on the spinner and the endless list. Subclasses supply the adapter and the
 * view type T.
 */
package com.mivaza.matchcentre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivaza.R
import com.mivaza.core.BaseMvpController
import com.mivaza.core.ItemListAdapter
import com.mivaza.core.LoadingView
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.RefreshEvent
import com.mivaza.core.events.RefreshRequestedEvent
import com.mivaza.utils.EndlessRecyclerView

abstract class ListScreen<T : LoadingView>(bundle: Bundle?) : BaseMvpController<T>(bundle), LoadingView {
    lateinit var fixturesSourceId: String
    lateinit var fixtureId: String
    /**
     * createAdapter runs here, before any subclass constructor body, so a subclass's
     * implementation must not read its own properties, which are still unset.
     */
    val adapter: ItemListAdapter = createAdapter()

    init {
        // With a null bundle the lateinit ids stay unset, and reading them, as onSaveInstanceState
        // does, throws.
        readArguments(bundle)
    }

    /**
     * A missing key becomes an empty string rather than leaving the lateinit unset.
     */
    private fun readArguments(bundle: Bundle?) {
        bundle?.let {
            fixturesSourceId = it.getString("fixtures_source_id") ?: ""
            fixtureId = it.getString("fixture_id") ?: ""
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        readArguments(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fixtures_source_id", fixturesSourceId)
        outState.putString("fixture_id", fixtureId)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_simple_list, container, false)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        // The same view is also looked up as EndlessRecyclerView below, so the layout's recycler
        // must be that type or the typed lookup throws.
        view.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        view.findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(activity)
        view.findViewById<EndlessRecyclerView>(R.id.recycler).setLoadMoreItemsListener(ListLoadMoreListener())
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(RefreshListener)
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(R.color.colorAccent)
    }

    override fun setLoading(loading: Boolean) {
        // With no view bound, the safe calls make this do nothing.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = loading
        // Endless loading is reset only once loading stops.
        if (!loading) view?.findViewById<EndlessRecyclerView>(R.id.recycler)?.resetLoading()
    }

    abstract fun createAdapter(): ItemListAdapter

    /**
     * A nested, not inner, class, so it keeps no reference to the screen.
     */
    class ListLoadMoreListener : EndlessRecyclerView.OnLoadMoreListener {
        override fun onLoadMore() {
            EventBus.post(RefreshEvent())
        }
    }

    /**
     * One stateless instance is shared by every ListScreen.
     */
    private object RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            EventBus.post(RefreshRequestedEvent())
        }
    }
}
